package com.fenvetra.ee.agent.agentcrash;

public interface IAgentCrashConstants 
{
	// name of parameter used to define the JVM Crash operation
	String PARAM_ACTION = "action";

	// name of the JVM Crash upload operation
	String JVMCRASH_UPLOAD_OPERATION = "jvmcrashupload";

	// name of app name parameter in the crash report params
	String JVMCRASH_APP_NAME = "jvmcrashappname";
	
	// name of tier name parameter in the crash report params
	String JVMCRASH_TIER_NAME = "jvmcrashtiername";
	
	// name of node name parameter in the crash report params
	String JVMCRASH_NODE_NAME = "jvmcrashnodename";
	
	// name of pid parameter in the crash report params
	String JVMCRASH_PID = "jvmcrashpid";
	
	// name of account key parameter in the crash report params
	String JVMCRASH_ACCOUNT_KEY = "accountkey";

	// name of command used to obtain JVM Crash logs
	String JVMCRASH_DOWNLOAD_OPERATION = "jcdl";
	
	// name of file parameter passed to the jcdl command
	String JVMCRASH_DOWNLOAD_FILE_PROP = "f";

	// name of the Source jvm crash file tag in the JVM crash upload xml data
	String JVMCRASH_UPLOAD_XML_SOURCE_PROP = "source";

	// name of the Target jvm crash file property in the JVM crash upload xml data
	String JVMCRASH_UPLOAD_XML_TARGET_PROP = "target";

	// name of the File Upload servlet url property
	String JVMCRASH_UPLOAD_URL_PROP = "url";

	// name of the File Upload servlet to use while uploading jvm crash logs
	String JVMCRASH_UPLOAD_URL_SERVLET = "FileUploadServlet";

	// name of the GUID property
	String JVMCRASH_UPLOAD_GUID_PROP = "guid";

	// name of the XML tag enclosing the list of fatal error log files that need to
	// be uploaded to the server
	String JVMCRASH_UPLOAD_XML_TAG1 = "crashFileTransfers";

	// name of the XML tag enclosing the data for one fatal error log file that needs
	// to be uploaded to the server
	String JVMCRASH_UPLOAD_XML_TAG2 = "crashFile";

	// name of the properties file holding the JVM crash events
	String JVMCRASH_PROPS_FILE_NAME = "errorLog.properties";

	// name of the event ID property in the fatal error properties file
	String JVMCRASH_EVENT_ID_PROP = "event";

	// list of parameters defined in the JVM Crash event details
	String JVMCRASH_EVENT_DETAILS_PID = "PID";
	String JVMCRASH_EVENT_DETAILS_APPNAME = "appName";
	String JVMCRASH_EVENT_DETAILS_TIERNAME = "tierName";
	String JVMCRASH_EVENT_DETAILS_NODENAME = "nodeName";
	String JVMCRASH_EVENT_DETAILS_CMDLINE = "Command line";
	String JVMCRASH_EVENT_DETAILS_IPADDR = "IP Address";
	String JVMCRASH_EVENT_DETAILS_HOSTNAME = "Host name";
	String JVMCRASH_EVENT_DETAILS_REASON = "Crash reason";
	String JVMCRASH_EVENT_DETAILS_CRASH_TIME = "Crash time";
	
	// prefix added to the name to generate the property name for the actual log
	// file that is associated with the JVM Crash event
	String JVMCRASH_EVENT_DETAILS_FILE_PREFIX = "File_";
	
	// name of the account key property in the JVM Crash event details
	String JVMCRASH_EVENT_DETAILS_ACCOUNT_KEY = "accountKey";
}
