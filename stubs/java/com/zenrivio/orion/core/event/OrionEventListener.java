// Stand-in for the host's OrionEventListener: a plug-in bean that hears the events of one plug-in.
package com.zenrivio.orion.core.event;

public interface OrionEventListener
{
    Object eventOccurred(OrionEvent event) throws Exception;

    String getPluginID();
}
