/*
 * Pauses the calling thread for the given milliseconds, printing the stack trace if interrupted.
 */
package unnamed;

public class sleep
{
    public static void pause(long time){
		try {
		    Thread.sleep(time);
		} 
		catch (InterruptedException e) 
		{
		    e.printStackTrace();
		}
    }
}
