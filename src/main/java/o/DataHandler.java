/*
 * Contract for a sink that is offered raw bytes or a URL and is then told to finish.
 */
package o;

public interface DataHandler
{
	boolean acceptsData(byte[] data);
	
	boolean acceptsUrl(String url) ;
	
	void finish();
}
