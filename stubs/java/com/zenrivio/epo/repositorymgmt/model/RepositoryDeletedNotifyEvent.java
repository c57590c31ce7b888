// Stand-in for the host's event that a repository was deleted; the repository is under STR_OBJECT_KEY.
package com.zenrivio.epo.repositorymgmt.model;

import com.zenrivio.orion.core.event.OrionEvent;

public class RepositoryDeletedNotifyEvent extends OrionEvent
{
    public static final String eventID = "RepositoryDeletedNotifyEvent";
    public static final String STR_OBJECT_KEY = "repository";
    public static final String pluginID = "RepositoryMgmt";

    public RepositoryDeletedNotifyEvent(RepositoryVO repository)
    {
        super(eventID);
        setProperty(STR_OBJECT_KEY, repository);
    }
}
