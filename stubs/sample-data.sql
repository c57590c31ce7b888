-- Sample data for the stand-in host (see README): a small system tree, agent and Mac scanner
-- properties, one policy of each plug-in, a task of each kind, repositories and a package catalog.

INSERT INTO EPOBranchNode (AutoID, NodeName, ParentID, Type) VALUES
  (1, 'Global Root', NULL, 0),
  (2, 'My Organization', 1, 1),
  (3, 'Lost and Found', 2, 2),
  (4, 'Mac Systems', 2, 2);

INSERT INTO EPOLeafNode (AutoID, NodeName, ParentID) VALUES
  (10, 'WKS-AGENT37', 3),
  (11, 'WKS-AGENT45', 2),
  (12, 'MAC-01', 4),
  (13, 'WKS-NOAGENT', 2);

INSERT INTO EPOProductFamilies (ProductCode, ProductFamily) VALUES
  ('EPOAGENT3700LYNX', 'EPOAGENT'),
  ('EPOAGENTMETA', 'EPOAGENT'),
  ('PCR_____1000', 'PCR'),
  ('VSCANMAC8610', 'VIREX');

INSERT INTO EPOProductProperties (AutoID, ParentID, ProductCode) VALUES
  (100, 10, 'EPOAGENT3700LYNX'),
  (101, 11, 'EPOAGENTMETA'),
  (102, 11, 'PCR_____1000'),
  (103, 12, 'VSCANMAC8610'),
  (104, 12, 'EPOAGENTMETA');

INSERT INTO EPOProductSettings (ParentID, SectionName, SettingName, Value) VALUES
  (100, 'General', 'szProductVer', '3.7.0.123'),
  (100, 'General', 'PluginVersion', '3.7.0.100'),
  (100, 'General', 'Hotfix', ''),
  (100, 'General', 'szInstallDir', 'C:\Program Files\Agent'),
  (100, 'General', 'language', '0409'),
  (100, 'General', 'PolicyEnforcementInterval', '3600'),
  (100, 'General', 'CheckNetworkMessageInterval', '1800'),
  (100, 'General', 'AgentPingPort', ''),
  (100, 'General', 'AgentBroadcastPingPort', '8082'),
  (100, 'General', 'ShowRebootUI', '1'),
  (100, 'General', 'RebootTimeOut', '-1'),
  (100, 'General', 'bEnableAgentPing', '0'),
  (100, 'General', 'ShowAgentUI', '1'),
  (100, 'General', 'bEnableSuperAgent', '0'),
  (100, 'General', 'bEnableSuperAgentRepository', '0'),
  (100, 'General', 'VirtualDirectory', ''),
  (101, 'General', 'szProductVer', '4.5.0.1270'),
  (101, 'General', 'PluginVersion', '4.5.0.1270'),
  (101, 'General', 'Hotfix', '1,2'),
  (101, 'General', 'szInstallDir', 'C:\Program Files\Agent'),
  (101, 'General', 'Language', '0407'),
  (101, 'General', 'PolicyEnforcementInterval', '5'),
  (101, 'General', 'CheckNetworkMessageInterval', '60'),
  (101, 'General', 'AgentPingPort', '8081'),
  (101, 'General', 'AgentBroadcastPingPort', '8082'),
  (101, 'General', 'ShowRebootUI', '0'),
  (101, 'General', 'RebootTimeOut', '30'),
  (101, 'General', 'bEnableAgentPing', '1'),
  (101, 'General', 'ShowAgentUI', '0'),
  (101, 'General', 'bEnableSuperAgent', '1'),
  (101, 'General', 'bEnableSuperAgentRepository', '1'),
  (101, 'General', 'VirtualDirectory', 'SuperAgentRepo'),
  (104, 'General', 'szProductVer', '4.6.0.100'),
  (104, 'General', 'PolicyEnforcementInterval', '10'),
  (104, 'General', 'CheckNetworkMessageInterval', '60'),
  (104, 'General', 'AgentPingPort', '8081'),
  (104, 'General', 'Language', '0409'),
  (102, 'General', 'Language', '040c'),
  (102, 'General', 'ProductVersion', '1.0.0'),
  (102, 'General', 'Status', 'pcr.status.enabled'),
  (102, 'Scan', 'Language', '0411'),
  (103, 'General', 'ePO_ProductVersion', '8.6.1'),
  (103, 'General', 'ePO_DATVersion', '5000'),
  (103, 'OAS', 'ePO_ScanTimeout', '45'),
  (103, 'OAS', 'ePO_ScanArchives', '1');

INSERT INTO dbo.EPOSoftware (ProductCode, ProductName, ProductVersion) VALUES
  ('EPOAGENT3000', 'Agent', '3.0'),
  ('EPOAGENT3700LYNX', 'Agent', '3.7.0'),
  ('EPOAGENTMETA', 'Agent', '4.5'),
  ('VSCANMAC8610', 'Mac Scanner', '8.6.1');

INSERT INTO EPOPolicySlot (TypeID, ProductCode) VALUES
  (1, 'EPOAGENTMETA'),
  (2, 'VSCANMAC8610');

INSERT INTO EPOPolicyObjects (PolicyObjectID, TypeID, Name, EditFlags) VALUES
  (1, 1, 'My Agent Policy', 0),
  (2, 2, 'My Mac Policy', 0);

INSERT INTO EPOPolicyObjectToSettings (PolicyObjectID, PolicySettingsID) VALUES
  (1, 1),
  (2, 2);

INSERT INTO EPOPolicySettings (PolicySettingsID, Name) VALUES
  (1, 'My Agent Policy'),
  (2, 'My Mac Policy');

INSERT INTO EPOPolicySettingValues (PolicySettingsID, SectionName, SettingName, Value) VALUES
  (1, 'General', 'ShowAgentUI', '1'),
  (1, 'General', 'ShowRebootUI', '1'),
  (1, 'General', 'bCollectFullProps', '0'),
  (1, 'General', 'PolicyEnforcementInterval', '5'),
  (1, 'General', 'RebootTimeOut', '60'),
  (1, 'General', 'ForceInstall', '0'),
  (1, 'AgentListenServer', 'bEnableAgentPing', '1'),
  (1, 'AgentListenServer', 'bListenToEPOServerOnly', '0'),
  (1, 'AgentListenServer', 'bEnableSuperAgent', '0'),
  (1, 'AgentListenServer', 'bEnableSuperAgentRepository', '0'),
  (1, 'AgentListenServer', 'AgentPingPort', '8081'),
  (1, 'AgentListenServer', 'VirtualDirectory', ''),
  (1, 'Network', 'bAgentASCI', '1'),
  (1, 'Network', 'AsciDoWhen', '0'),
  (1, 'Network', 'CheckNetworkMessageInterval', '60'),
  (1, 'AgentEvents', 'AgPlcyEnableEventTrigger', '1'),
  (1, 'AgentEvents', 'AgPlcyEventTriggerThreshold', '3'),
  (1, 'AgentEvents', 'AgPlcyEventTriggerDelayMins', '5'),
  (1, 'AgentEvents', 'AgPlcyMaxEventsPerTrigger', '100'),
  (1, 'AgentLogging', 'bEnableLog', '1'),
  (1, 'AgentLogging', 'bVerbose', '0'),
  (1, 'AgentLogging', 'bEnableRemoteLog', '1'),
  (1, 'AgentLogging', 'nLogSizeLimit', '1'),
  (1, 'AgentLogging', 'bLimitLogSize', '1'),
  (1, 'UpdateOptions', 'bRunIfUpdateSuccess', '0'),
  (1, 'UpdateOptions', 'bAllowDATDowngrade', '0'),
  (1, 'UpdateOptions', 'szLogFileName', 'C:\update.log'),
  (1, 'UpdateOptions', 'szRunAfterUpdateEXE', ''),
  (1, 'ProxySettings', 'bBypassLocalAddress', '1'),
  (1, 'ProxySettings', 'bUseSingleProxySettings', '0'),
  (1, 'ProxySettings', 'bUseHttpAuthentication', '1'),
  (1, 'ProxySettings', 'bUseFtpAuthentication', '0'),
  (1, 'ProxySettings', 'bAllowUserToConfigureProxy', '0'),
  (1, 'ProxySettings', 'szHttpProxyPassword', 'aHR0cHNlY3JldA=='),
  (1, 'ProxySettings', 'szFtpProxyPassword', ''),
  (1, 'ProxySettings', 'uiHttpProxyPort', '8080'),
  (1, 'ProxySettings', 'uiFtpProxyPort', '21'),
  (1, 'ProxySettings', 'uiUseProxyType', '2'),
  (1, 'ProxySettings', 'szHttpProxyServer', 'proxy.example.com'),
  (1, 'ProxySettings', 'szFtpProxyServer', ''),
  (1, 'ProxySettings', 'szHttpProxyUser', 'proxyuser'),
  (1, 'ProxySettings', 'szFtpProxyUser', ''),
  (1, 'ProxySettings', 'uiNumExceptions', '2'),
  (1, 'ProxySettings', 'Exception_0', '*.example.com'),
  (1, 'ProxySettings', 'Exception_1', 'intranet'),
  (1, 'Advanced', 'OverwriteClientSites', '1'),
  (1, 'Advanced', 'uiFindNearestMethod', '0'),
  (1, 'VersionControl', 'Version', '1'),
  (1, 'BranchSelection', 'NumberOfItems', '2'),
  (1, 'BranchSelection', 'SoftwareID_0', 'DAT____1000'),
  (1, 'BranchSelection', 'BranchType_0', 'Previous'),
  (1, 'BranchSelection', 'SoftwareID_1', 'VSCANENG1000'),
  (1, 'BranchSelection', 'BranchType_1', 'Evaluation'),
  (1, 'InetManager', 'SitelistOrderNum', '5'),
  (1, 'InetManager', 'SitelistOrder_0', 'SA-Repo2'),
  (1, 'InetManager', 'SitelistOrder_1', 'CustomHttp'),
  (1, 'InetManager', 'SitelistOrder_2', 'SA-Repo1'),
  (1, 'InetManager', 'SitelistOrder_3', 'UNC-Share'),
  (1, 'InetManager', 'SitelistOrder_4', 'FallbackHttp'),
  (1, 'InetManager', 'DisabledSiteNum', '1'),
  (1, 'InetManager', 'DisabledSites_0', 'SA-Repo2'),
  (1, 'SiteList', 'uiNumberOfSites', '1'),
  (1, 'SiteList', 'szName_0', 'CustomHttp'),
  (1, 'SiteList', 'bEnabled_0', '1'),
  (1, 'SiteList', 'bEncrypted_0', '0'),
  (1, 'SiteList', 'bLocal_0', '1'),
  (1, 'SiteList', 'bUseAuth_0', '1'),
  (1, 'SiteList', 'szDomainName_0', ''),
  (1, 'SiteList', 'szID_0', '{A1B2C3}'),
  (1, 'SiteList', 'szPassword_0', 'cmVwb3NlY3JldA=='),
  (1, 'SiteList', 'szRelativePath_0', 'agent/repo'),
  (1, 'SiteList', 'szServer_0', 'repo.example.com'),
  (1, 'SiteList', 'szShareName_0', ''),
  (1, 'SiteList', 'szUserName_0', 'repouser'),
  (1, 'SiteList', 'uiOrder_0', '2'),
  (1, 'SiteList', 'uiPort_0', '80'),
  (1, 'SiteList', 'uiSiteType_0', '0'),
  (1, 'SiteList', 'uiType_0', '1'),
  (2, 'General', 'ePO_AutoUpdate', '1'),
  (2, 'General', 'ePO_AutoDetectForeground', '0'),
  (2, 'General', 'ePO_LogResults', '1'),
  (2, 'General', 'ePO_UseExclusionList', '1'),
  (2, 'General', 'ePO_NumExclusions', '2'),
  (2, 'General', 'ePO_Exclusion_0', '/tmp'),
  (2, 'General', 'ePO_Exclusion_1', '/var/log'),
  (2, 'OAS', 'ePO_ScanArchives', '1'),
  (2, 'OAS', 'ePO_RemoveMacros', '0'),
  (2, 'OAS', 'ePO_ScanMailboxes', '1'),
  (2, 'OAS', 'ePO_CheckVirusLike', '1'),
  (2, 'OAS', 'ePO_FindJokes', '0'),
  (2, 'OAS', 'ePO_ScanFilesOnNetworkVolumes', '0'),
  (2, 'OAS', 'ePO_DeleteUponFailedAction', '0'),
  (2, 'OAS', 'ePO_ScanTimeout', '45'),
  (2, 'OAS', 'ePO_ScannerAction', '1'),
  (2, 'OAS', 'ePO_ScanFilesWhen', '2'),
  (2, 'ODS', 'ePO_ScanArchives', '1'),
  (2, 'ODS', 'ePO_RemoveMacros', '1'),
  (2, 'ODS', 'ePO_ScanMailboxes', '0'),
  (2, 'ODS', 'ePO_CheckVirusLike', '1'),
  (2, 'ODS', 'ePO_FindJokes', '1'),
  (2, 'ODS', 'ePO_DeleteUponFailedAction', '0'),
  (2, 'ODS', 'ePO_ScannerAction', '2');

INSERT INTO EPOTasks (TaskID, Name, TaskType, Platform, InheritSettings, ReadOnly) VALUES
  (1, 'Wake up agents', 'Wakeup', 'WNTS|WXPW', FALSE, FALSE),
  (2, 'Deploy agent', 'Deployment', 'WNTS|WXPW', FALSE, FALSE),
  (3, 'Mirror', 'Mirror', 'WNTS', FALSE, FALSE),
  (4, 'Update', 'Update', 'WNTS|WXPW', FALSE, FALSE),
  (5, 'Scan Macs', 'OnDemandScan', 'MAC', FALSE, FALSE),
  (6, 'Update Macs', 'MacUpdate', 'MAC', FALSE, FALSE),
  (7, 'Wake up (locked)', 'Wakeup', 'WNTS', FALSE, TRUE);

INSERT INTO EPOTaskSettingValues (TaskID, SectionName, SettingName, Value) VALUES
  (1, 'General', 'bCustomASCISettings', '0'),
  (1, 'General', 'ASCIFlags', '0'),
  (2, 'Install', 'NumInstalls', '1'),
  (2, 'Install', 'Install_1', 'EPOAGENTMETA'),
  (2, 'Install\EPOAGENTMETA', 'Language', '0409'),
  (2, 'Install\EPOAGENTMETA', 'BuildVersion', '1270'),
  (2, 'Install\EPOAGENTMETA', 'PackagePathType', 'Current'),
  (2, 'Install\EPOAGENTMETA', 'InstallCommandLine', '/silent'),
  (2, 'Uninstall', 'NumUninstalls', '1'),
  (2, 'Uninstall', 'Uninstall_1', 'EPOAGENTMETA'),
  (2, 'Uninstall\EPOAGENTMETA', 'Language', '0407'),
  (2, 'Uninstall\EPOAGENTMETA', 'BuildVersion', '1200'),
  (2, 'Uninstall\EPOAGENTMETA', 'PackagePathType', 'Previous'),
  (2, 'Uninstall\EPOAGENTMETA', 'InstallCommandLine', ''),
  (2, 'SchedulerExtraData', 'RunAtEnforcementEnabled', '1'),
  (2, 'DeploymentOptions', 'UpdateAfterDeployment', '0'),
  (3, 'MirrorOptions', 'szPath', 'C:\mirror'),
  (4, 'SelectedUpdates', 'UpdateAll', '0'),
  (4, 'SelectedUpdates', 'NumOfUpdates', '2'),
  (4, 'SelectedUpdates', 'Update_1', 'DAT____1000'),
  (4, 'SelectedUpdates', 'Update_2', 'VSCANHF_1000'),
  (4, 'UpdateOptions', 'bShowUI', '1'),
  (4, 'UpdateOptions', 'bAllowPostpone', '1'),
  (4, 'UpdateOptions', 'nMaxPostpones', '3'),
  (4, 'UpdateOptions', 'nPostponeTimeout', '20'),
  (5, 'General', 'ePO_ODS_NumInclusions', '2'),
  (5, 'General', 'ePO_ODS_Inclusions_0', '/Applications'),
  (5, 'General', 'ePO_ODS_Inclusions_1', '/Users'),
  (7, 'General', 'bCustomASCISettings', '1'),
  (7, 'General', 'ASCIFlags', '1');

INSERT INTO EPORepositories (RepositoryID, Name, RepositoryType, Fallback, Protocol) VALUES
  (1, 'Master', 1, FALSE, NULL),
  (2, 'FallbackHttp', 1, TRUE, '1'),
  (3, 'SA-Repo1', 2, FALSE, '2'),
  (4, 'SA-Repo2', 2, FALSE, '2'),
  (5, 'UNC-Share', 2, FALSE, '0');

INSERT INTO EPOPackages (PackageID, ProductID, ProductName, PackageType, ProductVersion, HotFixVersion, LangID, PlatformID, Branch) VALUES
  (1, 'EPOAGENTMETA', 'Agent', 'Install', '4.5.0', '1270', '0409', 'WNTS:5:0:4|WXPW:5:1:1', 'Current'),
  (2, 'EPOAGENTMETA', 'Agent', 'Install', '4.5.0', '1200', '0409', 'WNTS:5:0:4|WXPW:5:1:1', 'Previous'),
  (3, 'EPOAGENTMETA', 'Agent', 'Install', '4.5.0', '1270', '0407', 'WNTS:5:0:4|WXPW:5:1:1', 'Current'),
  (4, 'EPOAGENTMETA', 'Agent', 'Install', '4.5.0', '1200', '0407', 'WNTS:5:0:4|WXPW:5:1:1', 'Previous'),
  (5, 'DAT____1000', 'Signature DAT', 'DAT', '5000', '', '0409', 'WNTS', 'Current'),
  (6, 'DAT____1000', 'Signature DAT', 'DAT', '5000', '', '0407', 'WNTS', 'Previous'),
  (7, 'VSCANENG1000', 'Scan Engine', 'Engine', '5400', '', '0409', 'WNTS', 'Current'),
  (8, 'VSCANENG1000', 'Scan Engine', 'Engine', '5400', '', '0407', 'WNTS', 'Previous'),
  (9, 'EXTRADAT1000', 'Extra DAT', 'ExtraDAT', '1', '', '0409', 'WNTS', 'Current'),
  (10, 'EXTRADAT1000', 'Extra DAT', 'ExtraDAT', '1', '', '0407', 'WNTS', 'Previous'),
  (11, 'IDSSIGS_1000', 'Intrusion Signatures', 'IDSSigs', '2', '', '0409', 'WNTS', 'Current'),
  (12, 'IDSSIGS_1000', 'Intrusion Signatures', 'IDSSigs', '2', '', '0407', 'WNTS', 'Previous'),
  (13, 'SUPERDAT1000', 'SuperDAT', 'SuperDAT', '5000', '', '0409', 'WNTS', 'Current'),
  (14, 'SUPERDAT1000', 'SuperDAT', 'SuperDAT', '5000', '', '0407', 'WNTS', 'Previous'),
  (15, 'VSCANHF_1000', 'Scanner Hotfix', 'HotFix', '8.5.0', '', '0409', 'WNTS', 'Current'),
  (16, 'VSCANHF_1000', 'Scanner Hotfix', 'HotFix', '8.5.0', '', '0407', 'WNTS', 'Previous'),
  (17, 'VSCANSP_1000', 'Scanner Service Pack', 'ServicePack', '8.5.1', '', '0409', 'WNTS', 'Current'),
  (18, 'VSCANSP_1000', 'Scanner Service Pack', 'ServicePack', '8.5.1', '', '0407', 'WNTS', 'Previous'),
  (19, 'REPORTS_1000', 'Report Pack', 'Reports', '1.0', '', '0409', 'WNTS', 'Current'),
  (20, 'REPORTS_1000', 'Report Pack', 'Reports', '1.0', '', '0407', 'WNTS', 'Previous');

INSERT INTO EPOManagedProducts (ProductCode, ProductName, ProductVersion) VALUES
  ('EPOAGENTMETA', 'Agent', '4.5');

INSERT INTO EPOPolicyFeatures (ProductCode, FeatureID) VALUES
  ('EPOAGENTMETA', 'EPOAGENTMETA'),
  ('EPOAGENTMETA', 'General'),
  ('EPOAGENTMETA', 'Repository');

INSERT INTO EPOPolicyFeatureNames (ProductCode, FeatureID, LocaleID, DisplayName) VALUES
  ('EPOAGENTMETA', 'General', 1033, 'General policy'),
  ('EPOAGENTMETA', 'Repository', 1033, 'Repository policy'),
  ('EPOAGENTMETA', 'General', 1031, 'Allgemeine Richtlinie');

INSERT INTO OrionPermissionSets (PermSetID, Name) VALUES
  (1, 'Agent reviewers'),
  (2, 'No agent rights');

INSERT INTO OrionPermissionSetRoles (PermSetID, RoleSubject) VALUES
  (1, 'EPOAGENTMETA.General.edit'),
  (1, 'EPOAGENTMETA.Repository.view');
