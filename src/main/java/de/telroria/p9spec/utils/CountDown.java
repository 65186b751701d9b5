/*
 * Counts a number of seconds down to zero, one per second, on a background timer and formats what
 * is left as minutes and seconds.
 */
package de.telroria.p9spec.utils;

import java.util.Timer;
import java.util.TimerTask;

public class CountDown{
	private Timer timer;
	private CountDownTask task;
	
	public CountDown(Integer seconds){
		task = new CountDownTask();
		task.setSeconds(seconds);
		timer = new Timer();
		// With no initial delay, the first tick removes one second right away.
		timer.schedule(task,  0, 1000);
	}
	
	public String getCountDown(){
		return task.getCountDown();
	}

	public void cancel(){
		task.cancel();
		timer.cancel();
	}
	
	static class CountDownTask extends TimerTask{
		
		volatile int seconds = 0;
		
		public void setSeconds(Integer secs){
			seconds = secs;
		}
		
		public void run(){
			if(seconds > 0){
				seconds--;
			}
		}
		
		public String getCountDown(){
			// Whole hours are dropped: 3725 gives 3725%3600=125, shown as 02:05.
			return String.format("%02d:%02d",(seconds%3600)/60,(seconds%60));
		}
	}
}
