package org.objectweb.kelly.server;

import com.borland.jbuilder.info.JBuilderInfo;
import com.borland.jbuilder.server.Server;
import com.borland.jbuilder.server.ServerLauncher;
import com.borland.jbuilder.server.ServerManager;
import com.borland.jbuilder.server.ServerPropertyGroup;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.vfs.VFS;

import java.awt.Component;
import java.io.File;

import org.objectweb.kelly.service.JonasDeployService;
import org.objectweb.kelly.service.JonasDeployServiceJB7;
import org.objectweb.kelly.service.JonasEjbService;
import org.objectweb.kelly.service.JonasJspServletService;
import org.objectweb.kelly.service.JonasMessageService;
import org.objectweb.kelly.service.JonasNamingService;
import org.objectweb.kelly.util.configuration.JonasSettings;

/**
 * This class describes the runtime information associated with a server.
 * It directs the setup and launching of the server for local, test runs.
 */
public class JonasServer extends Server {

    /**
    * Constructor
    */
    public JonasServer(String p_ServerName) {
        super(p_ServerName);
    }

    /**
     *
     * @param majorVersion byte
     * @param minorVersion byte
     */
    public static void initOpenTool(byte majorVersion, byte minorVersion) {
        // if the enterprise edition of JBuilder is running
        if(JBuilderInfo.isEnterpriseEnabled()) {
            // register the server
            ServerManager.registerServer(new JonasServer("JOnAS"));
        }
    }

    /**
     * This method registers services specific to this server.
     */
    public void registerServices(){
        // The EJB, JSP/servlet and naming services are registered for every JBuilder version.
        ServerManager.registerService(new JonasEjbService(this));
        ServerManager.registerService(new JonasJspServletService(this));
        ServerManager.registerService(new JonasNamingService(this));

        // JBuilder 7 gets JonasDeployServiceJB7 and no message service. JonasLauncher.preStart
        // casts the deploy service on the same test.
        if(!this.isJBuilder7()){
            ServerManager.registerService(new JonasDeployService(this));
            ServerManager.registerService(new JonasMessageService(this));
        }
        else {
            ServerManager.registerService(new JonasDeployServiceJB7(this));
        }
    }

    /**
     * get the jbuilder version
     * @return boolean : true if the MessageService class of JBuilder is not available
     */
    public static boolean isJBuilder7() {

        // The version is inferred from whether com.borland.jbuilder.server.MessageService can be
        // loaded. Any Exception from that load means true.
        boolean isJBuilder7 = false;

        try{
            // The loaded class itself is not used; only whether the load succeeds matters.
            Class.forName("com.borland.jbuilder.server.MessageService");

        } catch(Exception e) {
            isJBuilder7 = true;
        }

        return isJBuilder7;
    }

    /**
     *
     * @return src
     */
    public String getDefaultName(){
        return "JOnAS";
    }

    /**
     *
     * @return src
     */
    public String getDefaultVersion(){
        return "3";
    }

    /**
     * Determine the installation directory of the server, if known.
     *
     * @return Url The default home directory.
     */
    public Url getDefaultHomeDirectory(){
        // JonasLauncher.getDefaultVmParameters builds its paths from this value.
        return new Url("file", "c:/jonas/");
    }

    /**
     * Determine the default classpath of the server.
     *
     * @return Url The default classpath for JOnAS.
     */
    public Url[] getDefaultClassPath(){
        Url urls[] = new Url[2];

        String homeDir = getDefaultHomeDirectory().getFile();

        // "c:/jonas" becomes "c:/jonas/", giving "[c:/jonas/lib/common/ow_jonas_bootstrap.jar]"
        // and "[c:/jonas/conf]". JonasLauncher.getClassPath strips the brackets.
        if(!homeDir.endsWith("/"))
            homeDir = homeDir + "/";

        urls[0] = new Url("zip", "[" + homeDir + "lib/common/ow_jonas_bootstrap.jar]");
        urls[1] = new Url("zip", "[" + homeDir + "conf]");

        return urls;
    }

    /**
     * This method validates the given installation directory, returning an error message for errors
     * and <code>null</code>
     * for valid directories.
     *
     * @param p_SetupDir String
     * @return error message.
     */
    public String isValidSetupDirectory(String p_SetupDir){

        // A null directory throws here. Only '/' is tested, so a path ending in '\' still gets '/'
        // appended.
        if(!p_SetupDir.endsWith("/"))
            p_SetupDir = p_SetupDir + "/";

        // check that the required libraries exist, then create the client library
        String errorMessage = getMissingFileMessage(p_SetupDir, "lib/web_catalina.jar");
        // The first missing file is the one reported, and the client library is created only when
        // all three exist.
        if(errorMessage == null)
            errorMessage = getMissingFileMessage(p_SetupDir, "lib/client.jar");
        if(errorMessage == null)
            errorMessage = getMissingFileMessage(p_SetupDir, "lib/jonas.jar");
        if(errorMessage == null)
            createClientLibrary(p_SetupDir);

        return errorMessage;
    }

    /**
     * Creates a server launcher to start this server.
     * @return An instance of a server launcher for this type of server.
     */
    public ServerLauncher newLauncher(){return new JonasLauncher(this);}

    /**
     * get the packages
     * @return String[]
     */
    public String[] getPackages(){
        String list[] = new String[1];
        list[0] = "org.objectweb.jonas.server.*";
        return list;
    }

    /**
     * Returns an array of Url to the required libraries.
     *
     * @param p_InstallPath      The installation path of the applications server's instance
     * @return the classpath
     */
    public Url[] getClientLibraryClassPath(String p_InstallPath){
        // A null or empty path falls back to the configured home directory.
        if(p_InstallPath == null || p_InstallPath.equals(""))
            p_InstallPath = getHomeDirectory().getFile();

        String installPath = p_InstallPath.endsWith("/") ? p_InstallPath : p_InstallPath + "/";
        // The same three jars that isValidSetupDirectory requires.
        Url urls[] = new Url[3];

        urls[0] = new Url("zip", "[" + installPath + "lib/web_catalina.jar]");
        urls[1] = new Url("zip", "[" + installPath + "lib/jonas.jar]");
        urls[2] = new Url("zip", "[" + installPath + "lib/client.jar]");
        return urls;
    }

    /**
     * Determines if the server has been setup in the IDE.
     * This implies that the enterprise functionality is available, the home directory exists
     * and the client library exists.
     * @return <code>true</code> if the server is supposed to be setup in the IDE; otherwise <code>false</code>.
     */
    public boolean isSetup(){
        boolean isSetup = ServerPropertyGroup.isEnterpriseFunctionalityAvailable();

        // The client library is created again on every call that has a home directory, before the
        // other conditions are checked.
        if(getHomeDirectory() != null)
            createClientLibrary(getHomeDirectory().getFile());

        if((isSetup) && ((getHomeDirectory() == null) || !VFS.exists(getHomeDirectory())
                || !libraryExists(getClientLibraryName()))){
            isSetup = false;
        }
        // SETUP is written only when the result is true and is never reset to false here.
        if(isSetup)
            JonasSettings.setValue("SETUP", "true");
        return isSetup;
    }

    private String getMissingFileMessage(String p_StartPath, String p_EndPath){
        String message = null;
        File file = new File(p_StartPath + p_EndPath);
        // The message holds the absolute path. null means the file exists.
        if(!file.exists())
            message = file.getAbsoluteFile() + " is required";
        return message;
    }

    /**
     * This method is called when it has been determined that the selected server might not have been setup properly.
     * @param p_Component The dialog on which this stack was initiated.
     * @return always <code>true</code>: the server is marked as properly setup.
     */
    public boolean checkSetup(Component p_Component) {
        return true;
    }
}
