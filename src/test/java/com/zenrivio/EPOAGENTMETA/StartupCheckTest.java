/*
 * Checks Convert3xDataOnStartup, run directly against the host's database, by capturing its log4j
 * messages. It also checks that both this class and the Convert3xData Ant task refuse to run when
 * a required parameter is missing.
 */
package com.zenrivio.EPOAGENTMETA;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zenrivio.HostTest;
import com.zenrivio.EPOAGENTMETA.install.Convert3xDataOnStartup;
import com.zenrivio.orion.core.OrionCore;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.tools.ant.BuildException;
import org.junit.jupiter.api.Test;

class StartupCheckTest extends HostTest
{
    @Test
    void startupLogsTheSoftwareCountAndTheComputers() throws Exception
    {
        List<String> lines = new ArrayList<String>();
        // A collecting appender at DEBUG turns each message of this class's logger into text, so
        // the test can look for exact lines.
        Logger logger = Logger.getLogger(Convert3xDataOnStartup.class);
        logger.setLevel(Level.DEBUG);
        logger.addAppender(new AppenderSkeleton() {
            protected void append(LoggingEvent event) { lines.add(String.valueOf(event.getMessage())); }
            public void close() { }
            public boolean requiresLayout() { return false; }
        });
        Convert3xDataOnStartup startup = new Convert3xDataOnStartup();
        // The startup work runs in afterPropertiesSet once the database is set.
        startup.setDatabase(OrionCore.getDb());
        startup.afterPropertiesSet();
        // Exact texts, spaces included: a software count of 3 and 4 computers in the sample data.
        assertTrue(lines.contains("iCount= 3"), lines.toString());
        assertTrue(lines.contains("number of computers = 4"));
        assertTrue(lines.contains("EPOProdPropsView_EPOAGENT"));
    }

    @Test
    void aMissingParameterStopsTheStartAndTheAntTask()
    {
        Convert3xDataOnStartup startup = new Convert3xDataOnStartup();
        // An empty props value fails the same check as a missing one.
        startup.setProps("");
        assertEquals("Missing props parameter", assertThrows(IllegalArgumentException.class, startup::afterPropertiesSet).getMessage());
        // The parameters are checked in turn, props first and then family.
        startup.setProps("Language");
        startup.setFamily(null);
        assertEquals("Missing family parameter", assertThrows(IllegalArgumentException.class, startup::afterPropertiesSet).getMessage());

        // The Ant task reports the same missing parameters as a BuildException. With props set it
        // runs, and clearing prodID makes it fail again.
        Convert3xData task = new Convert3xData();
        task.setProdID("EPOAGENTMETA");
        task.setFamily("EPOAGENT");
        assertEquals("Missing props parameter", assertThrows(BuildException.class, task::execute).getMessage());
        task.setProps("Language");
        task.execute();
        task.setProdID(null);
        assertEquals("Missing prodID parameter", assertThrows(BuildException.class, task::execute).getMessage());
    }
}
