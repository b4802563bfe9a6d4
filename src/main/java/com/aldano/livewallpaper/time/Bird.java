/*
 * Mutable holder for a bird's width, height, imageCount, narrow, midNum and k, read and written
 * through plain getters and setters with no checks or derived values. Its two constructors fill
 * different subsets of fields, so a caller must know which form built the object before relying on
 * a field that form skips.
 */
package com.aldano.livewallpaper.time;

public class Bird {

	private float width;
	private float height;
	private int imageCount;
	private float narrow;
	private float midNum;
	private int k;
	
	
	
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
	public int getImageCount() {
		return imageCount;
	}
	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}
	
	public float getNarrow() {
		return narrow;
	}
	public void setNarrow(float narrow) {
		this.narrow = narrow;
	}
	
	public float getMidNum() {
		return midNum;
	}
	public void setMidNum(float midNum) {
		this.midNum = midNum;
	}
	public int getK() {
		return k;
	}
	public void setK(int k) {
		this.k = k;
	}
	/**
	 * Leaves midNum and k at 0. A Bird built here reports 0 for them until setMidNum or setK is
	 * called.
	 */
	public Bird(float width, float height, int imageCount, float narrow) {
		super();
		this.width = width;
		this.height = height;
		this.imageCount = imageCount;
		this.narrow = narrow;
		
	}
	/**
	 * Leaves imageCount at 0 unless setImageCount is called later.
	 */
	public Bird(float width, float height, float narrow, float midNum,int k) {
		super();
		this.width = width;
		this.height = height;
		this.narrow = narrow;
		this.midNum = midNum;
		this.k = k;
	}
	
	
}
