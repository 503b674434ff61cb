/*
 * Exposes a SOAP operation that stores one advertisement row from its nine parameters. Each call
 * opens its own JDBC connection, binds the parameters into a prepared insert, and returns the
 * affected-row count.
 */
package insertad;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Types;

import javax.annotation.Resource;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.sql.DataSource;

@WebService
public class adInsertAd
{
    @Resource(name = "addb")
	private DataSource addb;
    
    @WebMethod(operationName = "insertAd")
    public Integer insertAd (@WebParam(name = "shortd") String shortd, @WebParam(name = "type") String type,
            @WebParam(name = "longd") String longd, @WebParam(name = "action") String action,
            @WebParam(name = "price") Integer price, @WebParam(name = "image") String image,
            @WebParam(name = "contact") String contact,
            @WebParam(name = "location") String location, 
            @WebParam(name = "day") Integer day)
    {
        // Stays 0 unless executeUpdate completes, so any failure returns 0.
        Integer inserted = 0;
        try {
            Class.forName("com.mysql.jdbc.Driver");  
            // The URL comes from the addb.url system property, else the fixed default;
            // try-with-resources closes the connection either way.
            try (Connection con=DriverManager.getConnection(System.getProperty("addb.url", "jdbc:mysql://db-host.example:3306/ad"),"DB_USER","DB_PASSWORD")) {
                PreparedStatement st;
                st = con.prepareStatement("insert into advertisement (shortDisc, category, longDisc, type, price, Image, contact, location, day) values (?,?,?,?,?,?,?,?,?);");
                // text values are stored as their string form, so null becomes "null"
                st.setString(1, String.valueOf(shortd));
                // The type parameter fills the category column, while action fills the type
                // column.
                st.setString(2, String.valueOf(type));
                st.setString(3, String.valueOf(longd));
                st.setString(4, String.valueOf(action));
                // Binding with Types.INTEGER keeps a null price as SQL NULL rather than text.
                st.setObject(5, price, Types.INTEGER);
                st.setString(6, String.valueOf(image));
                st.setString(7, String.valueOf(contact));
                st.setString(8, String.valueOf(location));
                st.setObject(9, day, Types.INTEGER);
                inserted = st.executeUpdate();
            }
        } catch (Exception ex) {
            // Only the message is printed and the exception is swallowed.
            System.out.println(ex.getMessage());
        } 
        return inserted;
    }
}
