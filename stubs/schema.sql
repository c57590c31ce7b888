-- Stand-in for the host database's schema (H2): the tables and columns that the plug-ins' SQL
-- names, and the few that the stand-ins in stubs/ read.
CREATE SCHEMA IF NOT EXISTS dbo;

-- The system tree: groups (Type 0 is the global root, Type 1 the directory root) and computers.
CREATE TABLE EPOBranchNode (AutoID INT PRIMARY KEY, NodeName VARCHAR(255), ParentID INT, Type INT);
CREATE TABLE EPOLeafNode (AutoID INT PRIMARY KEY, NodeName VARCHAR(255), ParentID INT);

-- Products on a computer and their reported settings.
CREATE TABLE EPOProductFamilies (ProductCode VARCHAR(50) PRIMARY KEY, ProductFamily VARCHAR(50));
CREATE TABLE EPOProductProperties (AutoID INT PRIMARY KEY, ParentID INT, ProductCode VARCHAR(50));
CREATE TABLE EPOProductSettings (ParentID INT, SectionName VARCHAR(255), SettingName VARCHAR(255), Value VARCHAR(1024));
CREATE TABLE dbo.EPOSoftware (ProductCode VARCHAR(50), ProductName VARCHAR(255), ProductVersion VARCHAR(50));

-- Policies: a slot per policy type, policy objects, and their stored settings.
CREATE TABLE EPOPolicySlot (TypeID INT PRIMARY KEY, ProductCode VARCHAR(50));
CREATE TABLE EPOPolicyObjects (PolicyObjectID INT PRIMARY KEY, TypeID INT, Name VARCHAR(255), EditFlags INT);
CREATE TABLE EPOPolicyObjectToSettings (PolicyObjectID INT, PolicySettingsID INT);
CREATE TABLE EPOPolicySettings (PolicySettingsID INT PRIMARY KEY, Name VARCHAR(255));
CREATE TABLE EPOPolicySettingValues (PolicySettingsID INT, SectionName VARCHAR(255), SettingName VARCHAR(255), Value VARCHAR(4000));

-- Client tasks and their stored settings.
CREATE TABLE EPOTasks (TaskID INT PRIMARY KEY, Name VARCHAR(255), TaskType VARCHAR(50), Platform VARCHAR(255),
                       InheritSettings BOOLEAN, ReadOnly BOOLEAN);
CREATE TABLE EPOTaskSettingValues (TaskID INT, SectionName VARCHAR(255), SettingName VARCHAR(255), Value VARCHAR(4000));

-- Repositories (RepositoryType 1: the server's own, master or fallback; 2: distributed) and the
-- master repository's package catalog.
CREATE TABLE EPORepositories (RepositoryID INT PRIMARY KEY, Name VARCHAR(255), RepositoryType INT, Fallback BOOLEAN, Protocol VARCHAR(10));
CREATE TABLE EPOPackages (PackageID INT PRIMARY KEY, ProductID VARCHAR(50), ProductName VARCHAR(255), PackageType VARCHAR(50),
                          ProductVersion VARCHAR(50), HotFixVersion VARCHAR(50), LangID VARCHAR(10), PlatformID VARCHAR(255), Branch VARCHAR(20));

-- Managed products, their policy features, and permission sets with the roles they hold.
CREATE TABLE EPOManagedProducts (ProductCode VARCHAR(50) PRIMARY KEY, ProductName VARCHAR(255), ProductVersion VARCHAR(50));
CREATE TABLE EPOPolicyFeatures (ProductCode VARCHAR(50), FeatureID VARCHAR(50));
CREATE TABLE EPOPolicyFeatureNames (ProductCode VARCHAR(50), FeatureID VARCHAR(50), LocaleID INT, DisplayName VARCHAR(255));
CREATE TABLE OrionPermissionSets (PermSetID INT PRIMARY KEY, Name VARCHAR(255));
CREATE TABLE OrionPermissionSetRoles (PermSetID INT, RoleSubject VARCHAR(255));

-- The audit log.
CREATE TABLE OrionAuditLog (UserName VARCHAR(255), CmdKey VARCHAR(255), CmdName VARCHAR(1024), Priority INT,
                            Message VARCHAR(4000), Success BOOLEAN, StartTime TIMESTAMP, EndTime TIMESTAMP);
