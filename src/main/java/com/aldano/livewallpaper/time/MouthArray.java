package com.aldano.livewallpaper.time;

/**
 * Month names for the date line, indexed by month-1.
 */
public class MouthArray {
		// Months 1-12
		public static String[] MOUTHARRAY = {
			"January", "February", "March", "April", "May", "June",
			"July", "August", "September", "October", "November", "December"
		};
}
