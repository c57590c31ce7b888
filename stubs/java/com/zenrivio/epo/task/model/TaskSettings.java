// Stand-in for the host's TaskSettings: the settings of one client task.
package com.zenrivio.epo.task.model;

import com.zenrivio.epo.core.model.SectionedSettings;

public class TaskSettings extends SectionedSettings
{
}
