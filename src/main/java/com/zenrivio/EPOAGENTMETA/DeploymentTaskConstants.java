/*
 * Declares one string constant, which DeploymentTaskSettings inherits by implementing this
 * interface.
 */
package com.zenrivio.EPOAGENTMETA;

public interface DeploymentTaskConstants
{
    static final String DEPLOY_TASK_ATTRIBUTE = "DeploymentTaskSettings";
}
