package org.objectweb.kelly.server;

import com.borland.jbuilder.debugger.DebugPropertyGroup;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.jbuilder.paths.JDKPathSet;
import com.borland.jbuilder.paths.PathSet;
import com.borland.jbuilder.paths.PathSetManager;
import com.borland.jbuilder.runtime.JavaProcess;
import com.borland.jbuilder.runtime.RunJavaProcessTracker;
import com.borland.jbuilder.runtime.ServerRunner;
import com.borland.jbuilder.server.DeployService;
import com.borland.jbuilder.server.PureJavaServerLauncher;
import com.borland.jbuilder.server.Server;
import com.borland.jbuilder.server.ServerLauncher;
import com.borland.primetime.ide.Browser;
import com.borland.primetime.node.Node;
import com.borland.primetime.node.Project;
import com.borland.primetime.util.CommandRunner;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.util.Wait;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.vfs.VFS;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.objectweb.kelly.service.JonasDeployService;
import org.objectweb.kelly.service.JonasDeployServiceJB7;

/**
 * This class is the launcher for JOnAS
 */
public class JonasLauncher extends PureJavaServerLauncher{
  // Project associated with this server
  private JBProject m_Project;
  // ArrayList of URLs which are deployed
  private ArrayList m_ArchiveDeployed = new ArrayList();

  /**
   * Constructor.
   *
   * @param p_JonasServer: JonasServer
   */
  public JonasLauncher(Server p_JonasServer) {
    // The server passed here is the one whose home directory, class path and client library name
    // the rest of this launcher reads through getServer().
    super(p_JonasServer);
  }

  /**
   * postStop
   */
  public void postStop() {


    // we need to remove the library entry
    PathSetManager.getLibrary(getServer().getClientLibraryName()).delete();
    // Deleting the library first discards the EJB jar entries that preStart appended, so the
    // rebuilt library starts again from the home directory.
    getServer().createClientLibrary(getServer().getHomeDirectory().getFile());

  Url archive = null;
  Iterator i = null;

  // remove the archive deployed
  i = m_ArchiveDeployed.iterator();

  // Each URL is a copy made by preStart or recorded through addDeployedUrl. A failed delete is
  // printed and the loop goes on with the next URL.
  while(i.hasNext()) {
    archive = (Url) i.next();

    // Files that are already gone are skipped rather than treated as errors.
    if(VFS.exists(archive)) {

      try{
        VFS.delete(archive);
      }catch(Exception e) {
        e.printStackTrace();
      }
    }
  }

  // The list is cleared even when a delete failed, so a failing URL is not tried again at the next
  // stop.
  m_ArchiveDeployed.clear();
  }

  /**
   * preStart: copies the archives to deploy on run into the autoload directories of the server.
   * @return boolean always true
   */
  public boolean preStart() {

    String archivePath = null;
    String archiveExtension = null;
    String archiveName = null;
    String[] archives = null;
    JonasDeployService deployService = null;
    JonasDeployServiceJB7 deployServiceJB7 = null;
    Url urlNode = null;
    Url urlTarget = null;
    List listNodes = null;
    Node[] archiveNodeArray = null;

    Iterator deployableNodesList = null;

    int nbArchivesToDeploy = 0;
    int index = 0;
    boolean deployable = false;
    boolean isEjbJar = false;

    try{
      // registerServices picks the deploy service class with the same isJBuilder7 test, so the
      // cast matches the registered service.
      if(JonasServer.isJBuilder7()){
        deployServiceJB7 = (JonasDeployServiceJB7)DeployService.getService(m_Project);
        //get the deployable nodes
        listNodes = deployServiceJB7.getAllDeployableNodes(m_Project);
      } else {
        deployService = (JonasDeployService)DeployService.getService(m_Project);
        //get the deployable nodes
        listNodes = deployService.getAllDeployableNodes(m_Project);
      }


      // get the archives to deploy
      archives = super.getArchivesToDeployOnRun();


      // loop on the archives to deploy
      deployableNodesList = listNodes.iterator();
      while(deployableNodesList.hasNext()) {

        // Each element is a Node array whose index 1 holds the archive node; its file path is what
        // gets copied.
        archiveNodeArray = (Node[]) deployableNodesList.next();

        // get the path of the archive
        archivePath = ((JarFileNode)archiveNodeArray[1]).getUrl().getFile();

        // extract the name of the file
        archiveName = archivePath.substring(archivePath.lastIndexOf("/")+1);


        // loop to look for the archive to deploy
        nbArchivesToDeploy = archives.length;
        // Reset for every node. Only the file name is compared, so "/work/out/shop.jar" matches a
        // listed "shop.jar" whatever its directory.
        index = 0;
        deployable = false;

        // Linear search that stops at the first match. A null archive list throws here, and the
        // outer catch then ends the whole loop.
        while((index < nbArchivesToDeploy) && !deployable) {
          if(archives[index].equals(archiveName)) {
            deployable = true;
          }

          index++;
        }


        // deploy the archive
        if(deployable) {
          // get the extension of the archive
          archiveExtension = archiveName.substring(archiveName.lastIndexOf(".")+1);


          // get the URL of the archive to copy
          urlNode = new Url("file", ((JarFileNode)archiveNodeArray[1]).getUrl().getFile());

          // get the URL where to copy the archive
          if(archiveExtension.equalsIgnoreCase("jar")) {
            // Only .jar archives are added to the client library; war, ear and rar files are only
            // copied.
            isEjbJar = true;
            // With home "/opt/jonas", '/' as separator and "shop.jar", the target is
            // "/opt/jonas/ejbjars/autoload/shop.jar". war, ear and rar go to webapps, apps and
            // rars in the same layout.
            urlTarget = new Url("file", getServer().getHomeDirectory().getFile() + File.separatorChar + "ejbjars"
                                        + File.separatorChar + "autoload" + File.separatorChar + archiveName);
          } else if(archiveExtension.equalsIgnoreCase("war")) {
            urlTarget = new Url("file", getServer().getHomeDirectory().getFile() + File.separatorChar + "webapps"
                                        + File.separatorChar + "autoload" + File.separatorChar + archiveName);
          } else if(archiveExtension.equalsIgnoreCase("ear")) {
            urlTarget = new Url("file", getServer().getHomeDirectory().getFile() + File.separatorChar + "apps"
                                        + File.separatorChar + "autoload" + File.separatorChar + archiveName);
          } else if(archiveExtension.equalsIgnoreCase("rar")) {
            urlTarget = new Url("file", getServer().getHomeDirectory().getFile() + File.separatorChar + "rars"
                                        + File.separatorChar + "autoload" + File.separatorChar + archiveName);
          }


          //copy the archive
          try{
            if(urlTarget != null) {
              // The URL is recorded only after the copy returns, so postStop deletes only copies
              // that were made.
              VFS.copy(urlNode, urlTarget);
              // add the url of the deployed archive in the list
              m_ArchiveDeployed.add(urlTarget);
              // update the client library if this is an EJB jar
              if(isEjbJar) {
                PathSet clientLib = PathSetManager.getLibrary(getServer().getClientLibraryName());

                Url[] classPath = clientLib.getClassPath();

                // One slot longer than the old path. With 3 entries the new array has 4, and the
                // jar goes at index 3.
                Url [] newClassPath = new Url[classPath.length+1];

                // oldclassPath + new archivePath
                int i = 0;
                for (i=0; i<classPath.length; i++) {
                  newClassPath[i] = classPath[i];
                }

                // After the loop i equals classPath.length, which is the last slot.
                newClassPath[i]=urlTarget;

                // set the new class path
                clientLib.setClassPath(newClassPath);
                // don't forget to save
                clientLib.save();
                // Cleared once the library is saved, so the next archive is only added if it is a
                // jar too.
                isEjbJar = false;
              }
            }

          }catch(Exception exception) {
            // A failed copy or library update is printed, and the remaining nodes are still
            // processed.
            exception.printStackTrace();
          }

        }
      }
    }catch(Exception e){
      // An error outside the copy step, such as a failed cast of the deploy service, stops all
      // remaining nodes.
      e.printStackTrace();
    } finally {
      archivePath = null;
      archiveExtension = null;
      archiveName = null;
      archives = null;
      deployService = null;
      deployServiceJB7 = null;
      urlNode = null;
      urlTarget = null;
      listNodes = null;
      archiveNodeArray = null;
      deployableNodesList = null;
    }

    // Always true, so a failed deployment never stops the server from starting.
    return true;
  }

  /**
   *
   * @param p_Project : Project
   * @param p_PropertyMap : Map
   * @param p_Tracker : RunJavaProcessTracker
   * @param p_WorkingDirectory : Url
   * @throws VetoException : VetoException
   */
  public void configureLauncher(JBProject p_Project, Map p_PropertyMap, RunJavaProcessTracker p_Tracker, Url p_WorkingDirectory) throws VetoException{
    // get the project
    m_Project = p_Project;
    // preStart reads m_Project to find the deploy service; it is null until this method has run.
    super.configureLauncher(p_Project, p_PropertyMap, p_Tracker, p_WorkingDirectory);
  }

  /**
   * Returns the default Vm parameters of the application server
   * @return String
   */
  public String getDefaultVmParameters(){
    StringBuffer st=new StringBuffer();
    // These paths come from the default home directory, not the configured one. Each later option
    // starts with a space, and jonas.classpath is passed empty.
    st.append("-Dinstall.root=").append(getServer().getDefaultHomeDirectory().getFile());
    st.append(" -Djonas.base=").append(getServer().getDefaultHomeDirectory().getFile());
    st.append(" -Djava.security.policy=");
    st.append(getServer().getDefaultHomeDirectory().getFile()).append("/conf/java.policy");
    st.append(" -Djonas.classpath=");
    st.append(" -Djonas.default.classloader=true");
    st.append(" -Djavax.rmi.CORBA.PortableRemoteObjectClass=org.objectweb.carol.rmi.multi.MultiPRODelegate");
    st.append(" -Djava.naming.factory.initial=org.objectweb.carol.jndi.spi.MultiOrbInitialContextFactory");
    return st.toString();
  }

  /**
   *
   * @return String
   */
  public String getDefaultNecessaryVmParameters(){
    return "";
  }

  /**
   *
   * @return String
   */
  public String getDefaultArguments(){
    return "";
  }

  /**
   *
   * @return String
   */
  public String getDefaultNecessaryArguments(){
    return "";
  }

  /**
   *
   */
  public void preStop(){
    // The result of forceShutdown is not used here.
    forceShutdown();
  }

  /**
   *
   * @return String
   */
  public String getDefaultClassName() {
    // The string holds two names, like the stop command in makeCommandLine: Bootstrap followed by
    // the server class.
    return "org.objectweb.jonas.server.Bootstrap org.objectweb.jonas.server.Server";
  }

  /**
   * No command is executed.
   *
   * @return command
   */
  public String getCommand(){
    return "";
  }

  /**
   * Returns the value of the classpath to use, with the brackets of the
   * zip urls stripped from each entry
   *
   * @return String
   */
  private String getClassPath() {

    // Each entry is written with File.pathSeparatorChar after it, so the result ends with a
    // separator, and an empty class path gives "".
    String temp = null;
    int indexDebut = 0;
    int indexFin = 0;

    Url[] classPathUrl = getServer().getClassPath();
    StringBuffer classPath = new StringBuffer();

    for (int i = 0; i < classPathUrl.length; i++) {
      temp = classPathUrl[i].getFile();

      // Text before the first '[' and after the first ']' is dropped: an entry "[/opt/jonas/conf]"
      // yields "/opt/jonas/conf".
      indexDebut = temp.indexOf("[");
      if (indexDebut != -1)
        temp = temp.substring(indexDebut + 1);

      indexFin = temp.indexOf("]");
      if (indexFin != -1)
        temp = temp.substring(0, indexFin);

      classPath.append(temp).append(File.pathSeparatorChar);
    }

    return classPath.toString();
  }

  /**
   *  forceShutdown method overridden from ServerLauncher.
   *
   */
  public boolean forceShutdown(){

    // Deregistered before any check, so the remote-attach return below also leaves the launcher
    // removed.
    ServerRunner.removeRunningLauncher(this);

      // When the debugger only attaches remotely, no stop command is sent and false is returned.
      if(DebugPropertyGroup.isRemoteAttach(getPropertyMap())){
        return false;
      }

      //create a stopper to send the stop message to the server
      JonasStopper stopper = new JonasStopper(this);
      if(stopper != null){
        // getWaitTime is in seconds, so 100 gives 100000 ms.
        Wait wait = new Wait(stopper.getWaitTime() * 1000);
        Thread thread = new Thread(stopper, "Sending stop to server");
        thread.start();
        try{
          do{
            // Polls every 250 ms until the stopper thread clears sendingStop or the wait runs out,
            // at most about 400 polls.
            Thread.sleep(250);
          }
          while(stopper.sendingStop() && !wait.done());
        }
        catch(InterruptedException interruptedException){
          // When interrupted, the method returns at once and the stopper thread keeps running.
          return false;
        }
        // On timeout the thread is interrupted. Its Thread.sleep then throws, that exception is
        // swallowed in run, and stopSent stays false.
        if(wait.done())
          thread.interrupt();
        return stopper.stopSent();
      }
      else{
        return false;
      }
  }

  /**
   *
   * @return null
   */
  protected ServerLauncher.Stopper getStopper() {
    return null;
  }



  // ///////////////////////////////////////////////////
  // Define the inner class Stopper serving the stop //
  // ///////////////////////////////////////////////////
  class JonasStopper implements ServerLauncher.Stopper{

    private final JonasLauncher m_Launcher;

    volatile boolean stopSent;
    volatile boolean sendingStop;

    JonasStopper(JonasLauncher p_JonasLauncher){
      m_Launcher = p_JonasLauncher;
      // Starts as true so the first poll does not take a thread that has not started yet for one
      // that has finished.
      sendingStop= true;
      stopSent = false;
    }

    /**
     * Determines if Stopper succeeded in sending stop.
     * @return <code>true</code> if stop message was sent.
     */
    public boolean stopSent(){
      return stopSent;
    }

    /**
     * Determines if Stopper can be killed.
     * @return <code>true</code> if Stopper is done.
     */
    public boolean sendingStop(){
      return sendingStop;
    }

    /**
     * This method will be called from a thread to execute a stop sequence.  It is expected that after executing
     * this method, the server, if available, would have been stopped.
     */
    public void run(){

      try{
        // An exception from makeCommandLine leaves run, but the finally block still clears
        // sendingStop.
        String commandLine = makeCommandLine(m_Launcher.getTracker().getBrowser(), m_Launcher.getServer());

        Process process = null;
        try{
          process = CommandRunner.exec(commandLine);
          BufferedReader input = new BufferedReader(new InputStreamReader(process.getInputStream()));
          BufferedReader errorStream = new BufferedReader(new InputStreamReader(process.getErrorStream()));
          // exitValue throws IllegalThreadStateException while the process still runs, so it is
          // retried every 50 ms. Only exit code 0 counts as a sent stop.
          do{
            try{
              stopSent = process.exitValue() == 0;
              break;
            }
            catch(IllegalThreadStateException illegalThreadStateException){
              // The output is read away so that a full pipe cannot stall the command.
              while(input.ready()) input.read();
              while(errorStream.ready()) errorStream.read();
              Thread.sleep(50);
            }
          }
          while(true);
        }
        catch(Exception exception){
        }
        finally{
          // Ends the command if it still runs, as on a timeout, and closes its streams.
          if(process != null) process.destroy();
        }

      }
      finally{
        // Cleared on every path, so forceShutdown stops polling even when the command could not be
        // run.
        sendingStop = false;
      }
    }

    /**
     * Returns the time in seconds to wait for a response from the server.
     * @return The time in seconds.
     */
    public int getWaitTime(){
      // In seconds; forceShutdown multiplies this by 1000.
      return 100;
    }

    private String makeCommandLine(Browser browser, Server server){

      // we get the jdk
      JDKPathSet jdkPathSet = server.getAssociatedJdk();
      // The JDK is chosen from the server's own JDK first, then the active JBuilder project's JDK,
      // then one looked up from PathSetManager.
      if(jdkPathSet == null){
        Project project = browser.getActiveProject();
        if(project instanceof JBProject)
          jdkPathSet = ((JBProject)project).getPaths().getJDKPathSet();
        else
          jdkPathSet = PathSetManager.getJDK("");
      }

      StringBuffer command = new StringBuffer();
      // With JDK home "/usr/java" this gives "/usr/java/bin/" followed by the Java launcher name.
      command.append(jdkPathSet.getHomePath().getFile());
      command.append(File.separatorChar).append("bin").append(File.separatorChar);
      command.append(JavaProcess.getJavaLauncher());
      String homeDirectory = server.getHomeDirectory().getFile();
      StringBuffer classPathOption = new StringBuffer(" -classpath ");
      classPathOption.append(getClassPath());
      String classPathArgument = classPathOption.toString();
      command.append(classPathArgument);
      command.append(" ").append(getVmParameters()).append(" ");
      // JonasAdmin with -s is started through Bootstrap, using the same class path and VM
      // parameters as the server.
      command.append("org.objectweb.jonas.server.Bootstrap org.objectweb.jonas.adm.JonasAdmin -s");
      return command.toString();
    }
  }

  /**
   *
   * @param p_Url : Url
   */
  public void addDeployedUrl(Url p_Url) {
    // Duplicates are kept. contains and remove use Url equality, and remove drops only the first
    // match. None of these touch the files.
    m_ArchiveDeployed.add(p_Url);
  }

  /**
   *
   * @param p_Url : Url
   * @return boolean
   */
  public boolean containsDeployedUrl(Url p_Url) {
    return m_ArchiveDeployed.contains(p_Url);
  }

  /**
   *
   * @return Iterator
   */
  public Iterator getDeployedUrl() {
    return m_ArchiveDeployed.iterator();
  }

  /**
   *
   * @param p_Url : Url
   */
  public void removeDeployedUrl(Url p_Url) {
    m_ArchiveDeployed.remove(p_Url);
  }

}
