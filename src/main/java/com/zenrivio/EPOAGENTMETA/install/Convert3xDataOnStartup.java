/*
 * At Spring startup, checks the configured product ID, family and property list, then opens a
 * database connection through OrionCore and runs read-only diagnostic steps whose results go only
 * to the debug log. It counts and reads the software rows for three fixed agent product codes,
 * then counts the computers found recursively under the global root group. The setters supply the
 * configuration and must run before afterPropertiesSet, which Spring guarantees for injected
 * properties. The connection is closed in the finally block whether the steps succeed or throw.
 */
package com.zenrivio.EPOAGENTMETA.install;

import com.zenrivio.epo.core.dao.EPOComputerDBDao;
import com.zenrivio.epo.core.dao.EPOGroupDBDao;
import com.zenrivio.epo.core.model.EPOComputer;
import com.zenrivio.epo.core.model.EPOGroup;
import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.Database;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;

public class Convert3xDataOnStartup implements InitializingBean
 {
     /**
      * These defaults apply unless Spring injects other values, and a null injected through a
      * setter makes afterPropertiesSet throw.
      */
     private String m_prodID   = "EPOAGENT3700LYNX";  //example: EPOAGENTMETA
     private String m_family = "EPOAGENT";    //example: EPOAGENT
     private String m_props =  "ProductVersion, Language, Hotfix";  //example: "productVersion"
     
     
     
     @Override
	public void afterPropertiesSet() throws Exception {
         // Validation finishes before any connection is opened, so a misconfigured bean fails
         // startup without touching the database.
         if (m_prodID == null)
         {
             throw new IllegalArgumentException("Missing prodID parameter");
         }

         Logger.getLogger(getClass()).debug("hello");
     
         if (m_family == null)
         {
             throw new IllegalArgumentException("Missing family parameter");
         }
     
         // Unlike prodID and family, which are checked only for null, an empty props string is
         // also rejected.
         if ((m_props == null) || (m_props.length() == 0))
         {
             throw new IllegalArgumentException("Missing props parameter");
         }
     
         Connection conn = null;
         
         try
         {
             conn = OrionCore.getDb().getConnection();
     
             if (conn == null)
                 throw new SQLException("Failed to get database connection");
     
            // The upper-cased value is written back to the field, so "epoagent" becomes "EPOAGENT"
            // and the view name becomes "EPOProdPropsView_EPOAGENT".
            m_family = m_family.toUpperCase();
            String viewName = "EPOProdPropsView_" + m_family;
            Logger.getLogger(getClass()).debug(viewName);
             
            //1. build the stored proc call that adds the product family (only logged, not executed)
            String sqlString = "execute EPOSP_AddProductFamily '" + m_prodID + "', '" + m_family + "', '" + m_props + "'";
            Logger.getLogger(getClass()).debug(sqlString);

            
             //2.  count the agent software entries
             String sqlString2= "SELECT Count(*) FROM dbo.EPOSoftware where ProductCode ='EPOAGENT3000' or ProductCode ='EPOAGENT3700LYNX' or ProductCode ='EPOAGENTMETA'";
             Logger.getLogger(getClass()).debug(sqlString2);
             // The query's single integer result is logged in the form "iCount= 3".
             int iCount = DatabaseUtil.executeIntQuery(conn, sqlString2);
             String strLog = String.format("iCount= %d", iCount);
             Logger.getLogger(getClass()).debug(strLog);
       
             
 
           // 3.  read the agent software entries
             String sqlString3= "SELECT * FROM dbo.EPOSoftware where ProductCode ='EPOAGENT3000' or ProductCode ='EPOAGENT3700LYNX' or ProductCode ='EPOAGENTMETA'";
             Logger.getLogger(getClass()).debug(sqlString3);
             // The single string returned by this query is logged and used nowhere else.
             String strSoftwareEntry = DatabaseUtil.executeStringQuery(conn, sqlString3);
             Logger.getLogger(getClass()).debug(strSoftwareEntry);
            
          
             // 4.  get all computers below the global root
             EPOGroupDBDao groupDao = new EPOGroupDBDao(conn);
             EPOGroup directoryRoot = groupDao.getDirectoryRootNode();
             // This second assignment replaces the directory root, so the recursive search below
             // starts from the global root node.
             directoryRoot = groupDao.getGlobalRootNode();
             EPOComputerDBDao dao = new EPOComputerDBDao(conn);
             // Both DAOs share the one connection opened above, so they must finish before the
             // finally block closes it.
             EPOComputer[] computers =  dao.getRecursiveChildComputers(directoryRoot);
             Logger.getLogger(getClass()).debug("number of computers = " + computers.length);
         
         }
         finally
         {
            
             // Runs on every exit path, including the SQLException raised when no connection was
             // obtained.
             DatabaseUtil.close(conn);
         }
     }

     /**
      * Spring calls these setters during property injection, before afterPropertiesSet reads the
      * fields.
      */
     public void setProdID(String prodID)
     {
         this.m_prodID = prodID;
     }

     public void setFamily(String family)
     {
         this.m_family = family;
     }

     public void setProps(String props)
     {
         this.m_props = props;
     }

     /**
      * Spring dependency inject <code>Database</code> instance
      * 
      * @return <code>Database</code>
      */
     public Database getDatabase()
     {
         return database;
     }

     /**
      * Spring dependency injected setter for <code>Database</code> instance
      * 
      * @param database <code>Database</code> instance to be injected
      */
     public void setDatabase(Database database)
     {
         // Spring injects the Database instance here.
         this.database = database;
     }


     // Private member variables
     private Database      database = null;

}
