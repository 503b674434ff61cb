/*
 * Starts the SOAP service in-process, posts three insertAd envelopes over HTTP, checks each
 * returned code, then reads the advertisement table to confirm what was stored.
 */
package insertad;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLConnection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.Test;

public class adInsertAdTest
{
    String insertAd(String fields) throws Exception
    {
        URLConnection con = new URL("http://localhost:8080/insertad/adInsertAdService").openConnection();
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "text/xml");
        con.getOutputStream().write(("<s:Envelope xmlns:s='http://schemas.xmlsoap.org/soap/envelope/'><s:Body><a:insertAd"
                + " xmlns:a='http://insertad/'>" + fields + "</a:insertAd></s:Body></s:Envelope>").getBytes());
        // Keeps only the return element's text; dot does not cross line breaks, so this needs a
        // one-line reply.
        return new String(con.getInputStream().readAllBytes()).replaceAll(".*<return>|</return>.*", "");
    }

    @Test
    public void insertAdStoresAnAdOrAnswersZero() throws Exception
    {
        // publish returns immediately, leaving the endpoint serving for the calls below.
        Main.main(null);
        assertEquals("1", insertAd("<shortd>s</shortd><type>t</type><longd>l</longd><action>a</action><price>5</price>"
                + "<image>i</image><contact>c</contact><location>o</location><day>7</day>"));
        assertEquals("1", insertAd("<shortd>n</shortd>"));
        // A 256-character short description must return 0 and store no row.
        assertEquals("0", insertAd("<shortd>" + "x".repeat(256) + "</shortd>"));
        // group_concat folds every row together, so the table must start empty; the last field
        // counts the database user's open sessions.
        ResultSet rows = DriverManager.getConnection(System.getProperty("addb.url"), "DB_USER", "DB_PASSWORD")
                .createStatement().executeQuery("select concat_ws(';', group_concat(concat_ws(',', shortDisc, category,"
                + " longDisc, type, price, Image, contact, location, day) separator ';'),"
                + " (select count(*) from information_schema.processlist where user='DB_USER')) from advertisement");
        rows.next();
        assertEquals("s,t,l,a,5,i,c,o,7;n,null,null,null,null,null,null;1", rows.getString(1));
    }
}
