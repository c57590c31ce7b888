// Stand-in for the management server that loads the plug-ins: creates the host database, starts
// each plug-in's Spring context and serves one web context per module (see README, "The start").
package com.zenrivio.orion.standin;

import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.audit.AuditLogWriter;
import com.zenrivio.orion.core.db.base.Database;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.jsp.JspFactory;

import org.apache.jasper.runtime.JspFactoryImpl;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.context.support.FileSystemXmlApplicationContext;
import org.springframework.context.support.GenericApplicationContext;

public class Host
{
    /** The plug-in modules, each served under /<module> from src/main/<module>. */
    public static final String[] MODULES = { "EPOAGENTMETA", "VSCANMAC8610" };

    private final Map<String, FileSystemXmlApplicationContext> m_plugins = new LinkedHashMap<String, FileSystemXmlApplicationContext>();
    private Server m_server;

    /** Settings: -Dorion.port (8080), -Dorion.db.url (an in-memory H2 database), -Dorion.seed (stubs/sample-data.sql). */
    public static void main(String[] args) throws Exception
    {
        BasicConfigurator.configure();
        Logger.getRootLogger().setLevel(Level.INFO);
        Logger.getLogger("com.zenrivio").setLevel(Level.DEBUG);
        Host host = new Host();
        host.start(Integer.getInteger("orion.port", 8080),
                   System.getProperty("orion.db.url", "jdbc:h2:mem:orion;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE"),
                   System.getProperty("orion.seed", "stubs/sample-data.sql"));
        host.m_server.join();
    }

    public int start(int port, String dbUrl, String seedFile) throws Exception
    {
        Database database = new Database(dbUrl);
        createDatabase(database, seedFile);
        OrionCore.setDb(database);
        JspFactory.setDefaultFactory(new JspFactoryImpl());

        GenericApplicationContext hostBeans = new GenericApplicationContext();
        hostBeans.getBeanFactory().registerSingleton("database", database);
        hostBeans.getBeanFactory().registerSingleton("auditLogWriter", new AuditLogWriter(database));
        hostBeans.refresh();

        ContextHandlerCollection contexts = new ContextHandlerCollection();
        for (String module : MODULES) {
            File root = new File("src/main/" + module);
            FileSystemXmlApplicationContext plugin = new FileSystemXmlApplicationContext(
                new String[] { new File(root, "WEB-INF/beans.xml").getPath() }, hostBeans);
            m_plugins.put(module, plugin);
            ServletContextHandler context = new ServletContextHandler(contexts, "/" + module, ServletContextHandler.SESSIONS);
            context.addServlet(new ServletHolder(new ModuleServlet(module, root, plugin)), "/*");
        }
        ServletContextHandler core = new ServletContextHandler(contexts, "/core", ServletContextHandler.SESSIONS);
        core.addServlet(new ServletHolder(new CoreServlet(m_plugins.values(), new File("stubs/web/core"))), "/*");

        m_server = new Server(port);
        m_server.setHandler(contexts);
        m_server.start();
        return m_server.getConnectors()[0].getLocalPort();
    }

    public void stop() throws Exception
    {
        m_server.stop();
        for (FileSystemXmlApplicationContext plugin : m_plugins.values())
            plugin.close();
    }

    /** Drops what the database holds, then runs the host schema and the seed file. */
    private static void createDatabase(Database database, String seedFile) throws Exception
    {
        Connection conn = database.getConnection();
        try {
            Statement st = conn.createStatement();
            st.execute("DROP ALL OBJECTS");
            for (String file : new String[] { "stubs/schema.sql", seedFile }) {
                for (String sql : new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8).split(";\\s*\n")) {
                    if (!sql.replaceAll("(?m)^--.*$", "").trim().isEmpty())
                        st.execute(sql);
                }
            }
            conn.commit();
        }
        finally {
            DatabaseUtil.close(conn);
        }
    }
}
