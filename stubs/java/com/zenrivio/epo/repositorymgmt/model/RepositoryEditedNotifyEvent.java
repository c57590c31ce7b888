// Stand-in for the host's event that a repository was edited; the repository is under STR_OBJECT_KEY.
package com.zenrivio.epo.repositorymgmt.model;

import com.zenrivio.orion.core.event.OrionEvent;

public class RepositoryEditedNotifyEvent extends OrionEvent
{
    public static final String eventID = "RepositoryEditedNotifyEvent";
    public static final String STR_OBJECT_KEY = "repository";
    public static final String pluginID = "RepositoryMgmt";

    public RepositoryEditedNotifyEvent(RepositoryVO repository)
    {
        super(eventID);
        setProperty(STR_OBJECT_KEY, repository);
    }
}
