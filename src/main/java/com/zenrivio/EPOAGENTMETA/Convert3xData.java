/*
 * An Ant task that requires prodID, family and a non-empty props attribute, which Ant supplies
 * through the setters before calling execute, and then obtains a database connection from
 * OrionCore and closes it again in the finally block.
 */
package com.zenrivio.EPOAGENTMETA;

import com.zenrivio.orion.core.OrionCore;
import com.zenrivio.orion.core.db.base.DatabaseUtil;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.log4j.Logger;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

public class Convert3xData extends Task
{
	private String m_prodID   = null;
	private String m_family   = null;
	private String m_props    = null;

	/* (non-Javadoc)
	 * @see org.apache.tools.ant.Task#execute()
	 */
	@Override
	public void execute() throws BuildException
	{
		if ( null == m_prodID )
		{
			throw new BuildException( "Missing prodID parameter" );
		}
		Logger.getLogger(this.getClass()).debug("hello");
		
		if ( null == m_family )
		{
			throw new BuildException( "Missing family parameter" );
		}

		// props must also be non-empty, whereas prodID and family only need to be present.
		if ( null == m_props || 0 == m_props.length() )
		{
			throw new BuildException( "Missing props parameter" );
		}
		
		Connection conn = null;
		
		try
		{
			conn = OrionCore.getDb().getConnection();
			
			if ( null == conn )
			{
				throw new SQLException( "Failed to get database connection" );
			}
		}
		catch ( Exception ex )
		{
			// Any failure, including the explicit null-connection case, is wrapped in a
			// BuildException so Ant fails the build; the finally block still runs first.
			throw new BuildException( ex );
		}
		finally
		{
			DatabaseUtil.close( conn );
		}
	}

	/**
	 * @param m_prodID the m_prodID to set
	 */
	public void setProdID(String m_prodID)
	{
		this.m_prodID = m_prodID;
	}

	/**
	 * @param m_family the m_family to set
	 */
	public void setFamily(String m_family)
	{
		this.m_family = m_family;
	}

	/**
	 * @param m_props the m_props to set
	 */
	public void setProps(String m_props)
	{
		this.m_props = m_props;
	}

}
