/*
 * Repaints MyMonitor's surface on its own thread roughly every 33 ms. While running, it clears the
 * canvas to black, draws the monitor's current bitmap scaled into the destination rectangle, then
 * waits on a lock. stopRendering clears the flag and wakes that wait, so the loop ends without
 * sitting out the interval.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;

import com.smarthome.gtc.MyMonitor;

public class RenderThread extends Thread {

	final MyMonitor monitor;

	private boolean running = false;
	private Object lock = new Object();

	private RenderThread(MyMonitor monitor) {
		this.monitor = monitor;
	}

	public RenderThread(MyMonitor monitor, RenderThread other) {
		this(monitor);
	}
	
	public void stopRendering() {
		running = false;
		try{
			synchronized(lock) {
				lock.notify();
			}
		}catch(Exception ex){
		}
	}
	
	@Override
	public void run() {
		running = true;
		while(running) {
			// A missing or recycled bitmap skips drawing for this pass, but the loop still waits
			// before checking again.
			if(MyMonitor.getBitmap(monitor) != null && !MyMonitor.getBitmap(monitor).isRecycled()) {
				Canvas canvas = null;
				try {
					canvas = MyMonitor.getHolder(monitor).lockCanvas();
					if(canvas != null) {
						canvas.drawColor(Color.BLACK);
						canvas.drawBitmap(MyMonitor.getBitmap(monitor), null, MyMonitor.getDestRect(monitor), null);
					}
				} finally {
					// Unlocking in finally posts the canvas even if drawing throws, so the surface
					// does not stay locked.
					if(canvas != null)
						MyMonitor.getHolder(monitor).unlockCanvasAndPost(canvas);
				}
			}
			
			// roughly 30 frames per second
			try {
				synchronized(lock) {
					// The timed wait paces the loop, and stopRendering's notify cuts it short.
					lock.wait(33);
				}
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
		System.out.println("===ThreadRender exit===");
	}
}
