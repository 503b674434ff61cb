/*
 * Publishes an adInsertAd instance as a SOAP web service on local port 8080.
 */
package insertad;

import javax.xml.ws.Endpoint;

public class Main
{
    public static void main(String[] args)
    {
        Endpoint.publish("http://localhost:8080/insertad/adInsertAdService", new adInsertAd());
    }
}
