/*
 * Mutable counter pair holding a sunflower count and a cycle count. Both are set by the
 * constructor, then read, replaced, or raised by one through dedicated methods.
 */
package com.aldano.livewallpaper.time;

public class sunflowerInfo {

	private int sunflowerNum;
	private int sunflowerCycle;
	
	public int getSunflowerNum() {
		return sunflowerNum;
	}
	public void setSunflowerNum(int sunflowerNum) {
		this.sunflowerNum = sunflowerNum;
	}
	public int getSunflowerCycle() {
		return sunflowerCycle;
	}
	public void setSunflowerCycle(int sunflowerCycle) {
		this.sunflowerCycle = sunflowerCycle;
	}
	
		
	public sunflowerInfo(int sunflowerNum, int sunflowerCycle) {
		super();
		this.sunflowerNum = sunflowerNum;
		this.sunflowerCycle = sunflowerCycle;
	}

	/**
	 * Plain int increment with no upper bound. Past Integer.MAX_VALUE the count wraps to
	 * Integer.MIN_VALUE.
	 */
	public void sunflowerNumPlus() {
		sunflowerNum += 1;
	}
	
	public void sunflowerCyclePlus() {
		sunflowerCycle += 1;
	}
}
