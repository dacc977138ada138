/*
 * Looks up a JNDI DataSource by name and reads the user ID and phone of each IL_USER row with DEPT
 * 'FTP', as "id|phone" strings in USER_ID order. getManagerList resolves EXPORT_NAME through
 * getConnection, opens one connection, runs the query and closes everything in its finally block.
 */
package kv3.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.sql.DataSource;

public class DBConnection {

	private static final Logger logger = Logger.getLogger(DBConnection.class.getName());
	private static String EXPORT_NAME 	= "GuidAdapter_DataSource";

	//DAO 공통 connection
	public static DataSource getConnection(String export_name) throws Exception{
		DataSource ds = null;
		try {
			// ds is still null here, so this branch runs and returns the looked-up DataSource.
			if(ds == null){
				InitialContext ctx = new InitialContext();
				ds = (DataSource)ctx.lookup(export_name);
				return ds;
			}
			if(ds == null)
				return ds;
			else
				return  (DataSource) ds.getConnection();
		}catch(Exception e){
			// Any failure, such as an unbound name, is rethrown as a plain Exception whose message
			// carries only the name.
			throw new Exception("DataSource is null [" + export_name + "]");
		}
	}

	public static ArrayList<String>  getManagerList() throws Exception {
		ArrayList<String> p_user_data = new ArrayList<String>();
		String p_query = "";
		String p_userid = "";
		String p_mphone = "";
		// Local to each call, so calls from two threads keep their own connection and rows.
		DataSource ds			 	= null;
		Connection conDs			= null;
		PreparedStatement pstmt		= null;
		ResultSet rs				= null;
		try {

			// A failed lookup throws a plain Exception, which the SQLException handler does not
			// catch, so it propagates to the caller.
			ds = getConnection(EXPORT_NAME);
			conDs = ds.getConnection();

	        p_query  = " SELECT USER_ID, PHONE ";
	        p_query += " FROM  IL_USER ";
	        p_query += " WHERE DEPT = 'FTP'";
	        p_query += " ORDER BY USER_ID ";
			logger.info("[getManagerList ]|p_query : "+p_query);
	        pstmt = conDs.prepareStatement(p_query);
			rs = pstmt.executeQuery();
			if(rs != null){
				while (rs.next()){
					// 사용자ID : p_userid, 핸드폰번호 : p_mphone
					p_userid = rs.getString(1);
					p_mphone = rs.getString(2);
					// For example, "u01" and "0101" give "u01|0101", and a null column appears as
					// the text null.
					p_user_data.add(p_userid+"|"+p_mphone);
					logger.info("p_userid=["+p_userid+"], p_mphone:["+p_mphone+"]");

				}
			}
		} catch(SQLException e) {
			// An SQLException is logged and rethrown, so the caller never takes a partial list as whole.
			logger.info("DB Select error : "+e);
			throw e;
		} finally {
			// Closes run in reverse order of opening, and a failing close is only printed so the
			// later closes still run.
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (conDs != null)
				try {
					conDs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
		}
		// Empty when no row matches.
		return p_user_data;
	}

}
