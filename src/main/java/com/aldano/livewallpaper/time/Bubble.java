/*
 * Mutable holder for a bubble's num, cell, width, height, narrow and imageCount, with plain
 * getters and setters and no validation. One constructor sets all six fields; the other sets only
 * the size, narrow and imageCount values.
 */
package com.aldano.livewallpaper.time;

public class Bubble {

	private int num;
	public int getNum() {
		return num;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public int getCell() {
		return cell;
	}
	public void setCell(int cell) {
		this.cell = cell;
	}
	/**
	 * Declared after its accessors. Field order in a Java class body does not affect getCell or
	 * setCell.
	 */
	private int cell;
	private float width;
	private float height;
	private float narrow;
	private int imageCount;
		
	public float getWidth() {
		return width;
	}
	public void setWidth(float width) {
		this.width = width;
	}
	public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	
	public float getNarrow() {
		return narrow;
	}
	public void setNarrow(float narrow) {
		this.narrow = narrow;
	}
	public int getImageCount() {
		return imageCount;
	}
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
	/**
	 * Stores every argument exactly as given, with no range checks. Zero or negative sizes and
	 * counts pass through unchanged.
	 */
	public Bubble(int num, int cell, float width, float height, float narrow, int imageCount) {
		super();
		this.num = num;
		this.cell = cell;
		this.width = width;
		this.height = height;
		this.narrow = narrow;
		this.imageCount = imageCount;
	}	
		
	/**
	 * This form leaves num and cell at 0.
	 */
	public Bubble(float width, float height, float narrow, int imageCount) {
			super();
			this.width = width;
			this.height = height;
			this.narrow = narrow;
			this.imageCount = imageCount;
		}
	
}
