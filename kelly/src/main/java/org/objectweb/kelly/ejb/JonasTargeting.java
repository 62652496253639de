package org.objectweb.kelly.ejb;

import com.borland.jbuilder.build.BuildMessage;
import com.borland.jbuilder.build.BuildReport;
import com.borland.jbuilder.build.CommandMaker;
import com.borland.jbuilder.enterprise.ejb.AppServerTargeting;
import com.borland.jbuilder.enterprise.ejb.DeploymentDescriptor;
import com.borland.jbuilder.enterprise.ejb.EjbPropertyElement;
import com.borland.jbuilder.enterprise.ejb.EjbReference;
import com.borland.jbuilder.info.JBuilderInfo;
import com.borland.jbuilder.node.EJBGRPFileNode;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JarFileNode;
import com.borland.jbuilder.server.ServerManager;
import com.borland.primetime.build.BuildProcess;
import com.borland.primetime.ide.MessageCategory;
import com.borland.primetime.ide.MessageView;
import com.borland.primetime.util.Strings;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.vfs.VFS;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.objectweb.kelly.util.configuration.JonasProperties;
import org.objectweb.kelly.util.configuration.JonasSettings;
import org.objectweb.kelly.util.run.JonasRun;

/**
 * Application server targeting for JOnAS. It surfaces entity bean properties, converts and
 * verifies deployment descriptors, and runs GenIC on built EJB jars.
 */
public class JonasTargeting extends AppServerTargeting {
  /** Guards against a reentrant descriptor conversion. */
  private boolean converting;

  /** 
   * Returns an array of EjbPropertyElement instances describing the 
   * properties to surface. If there are no properties, then this method
   * must return an empty array or null.
   *
   * For the moment, this method only works for entity beans.
   *
   * @param p_EjbReference An EJB descriptor.
   * @return An array of EjbProperty instances, or null if there is no property.
   */
  public EjbPropertyElement[] getEjbProperties(EjbReference p_EjbReference) {
    EjbPropertyElement[] l_Properties = null;
    
    // Non-entity beans yield null, which the contract above allows.
    if (p_EjbReference.isEntityBean())
      l_Properties = JonasAbstractDescriptorConversion.getPropertyNamesToSurface(p_EjbReference);
    return l_Properties;
  }
  
  /**
   * True for every entity bean, matching the only case in which getEjbProperties looks up
   * properties.
   */
  public boolean hasEjbProperties(EjbReference p_EjbReference) {
    boolean l_Value = false;

    if ((p_EjbReference != null) && p_EjbReference.isEntityBean()) {
      l_Value = true;
    }
    return l_Value;
  }
     
  /**
   * Run genic compilation on the specified {@link JarFileNode}.
   *
   * @param p_BuildProcess A {@link BuildProcess} instance.
   * @param p_Node The {@link EJBGRPFileNode} of the EJB module.
   * @param p_JarNode The EJB-jar file node.
   */
  public void postProcessBuild(BuildProcess p_BuildProcess, EJBGRPFileNode p_Node, JarFileNode p_JarNode) {
    JBProject l_JBProject = (JBProject) p_Node.getProject();
    BuildReport l_BuildReport = new BuildReport();

    // The trailing space keeps the GenIC options from running into the class name when they are
    // appended.
    String l_ClassToRun = "org.objectweb.jonas.server.Bootstrap org.objectweb.jonas_ejb.genic.GenIC ";
    String l_TempDir = null;
    String l_Message = null;
    Url l_VfsURL = null;
    Url l_TmpURL = null;
    CommandMaker l_CommandMaker = null;
    JonasRun l_JonasRun = null;
    Process l_Process2Run = null;
    String l_CommandLine = null;
        
    
    // Verify properties settings
    String l_EjbGenerate = JonasSettings.getValue("SETUP");
    // GenIC runs only when SETUP is exactly "true". Otherwise an error is recorded, the
    // error-count check below skips the run, and the error is logged like GenIC's.
    if ( l_EjbGenerate == null || !l_EjbGenerate.equals("true") ) {
        l_BuildReport.addBuildError(new BuildMessage("Invocation Error for JOnAS GenIC.",
                                                     2));
                                                     
    }//end if
    
    if (l_BuildReport.getErrorCount() == 0) {    
        
        l_TempDir = System.getProperty("java.io.tmpdir");
        
        l_TmpURL = new Url(new File(l_TempDir));
        if (!VFS.exists(l_TmpURL)) {
            l_Message = Strings.format("Temporary directory does not exist: {0}", 
                                        l_TmpURL.getFile());
            l_BuildReport.addBuildError(new BuildMessage(l_Message, 2));
            p_BuildProcess.cancel();
        } else {
        
       
        // Get the VFS JAR file
        l_VfsURL = p_JarNode.getUrl();
        
        // Start GenIC process generator
        p_BuildProcess.fireBuildStatus(Strings.format("Running GenIC on {0}...", l_VfsURL.getName()), false);
       
       
        try {
        
          l_CommandMaker = new CommandMaker("Invocation Error for JOnAS GenIC.");
          
          l_JonasRun = new JonasRun(l_JBProject);           
         
          l_Process2Run = l_JonasRun.startJavaProcess(l_ClassToRun + getGenIcOptions(l_VfsURL.getFile()), 
                                                      l_VfsURL.getFile());
            
          l_CommandLine  = l_JonasRun.getCommandLine();
            
          p_BuildProcess.fireBuildMessage(l_VfsURL.getFullName(), l_CommandLine);     
          
              
          if( l_Process2Run == null) {
          
              l_BuildReport.addBuildError( new BuildMessage("Invocation Error for JOnAS GenIC.", 2));              
            
          } else {                     
          
              // Get process output
              BufferedReader l_BufferedReader = new BufferedReader (new InputStreamReader (l_Process2Run.getInputStream()));
                
              String  l_Line  = null;
              
              // Wait up to five seconds for the first output
              int l_Index = 0;
              // Polls at most five times, one second apart, so the pause before reading is about
              // five seconds at most. readLine below still blocks until the process closes its
              // output.
              while (!l_BufferedReader.ready() && l_Index < 5) {
                Thread.currentThread().sleep(1000);
                l_Index ++;  
               }  
                
              while ((l_Line =l_BufferedReader.readLine()) != null) {
                        
                  p_BuildProcess.fireBuildMessage(l_VfsURL.getFullName(), l_Line);
                            
              }
                   
              // Get Process error
              l_CommandMaker.report(l_BuildReport, l_Process2Run, l_CommandLine);
              l_Process2Run.waitFor();
           }
              
        } catch(Exception e) {
        
          // Any exception while starting, reading or waiting becomes a build error and cancels the
          // build.
          l_BuildReport.addBuildError( new BuildMessage(e.getMessage(), 2));
          p_BuildProcess.cancel();
          
        }
        }
    }
        
        // Logs GenIC build process 
        BuildMessage[] l_Messages = l_BuildReport.getAllMessages();
        if (l_Messages != null) {
          boolean l_ApplicationNameLogged = false;

          for (int l_i = 0; l_i < l_Messages.length; l_i++) {
            // Errors are always logged. Warnings are logged only when the build has failed, since
            // && binds tighter than ||.
            if (l_Messages[l_i].isError() || 
                !l_BuildReport.isBuildSuccessful() && l_Messages[l_i].isWarning()) {
              // The command line is logged once, as a non-error problem, ahead of the first logged
              // message. It is skipped when the process never produced a command line.
              if (!l_ApplicationNameLogged && l_CommandLine != null) {
                p_BuildProcess.fireBuildProblem(
                              l_VfsURL,
                              false, // is an error message ?
                              l_CommandLine, // message
                              -1, -1, // line & column
                              null
                          );
                l_ApplicationNameLogged = true;
              }

              p_BuildProcess.fireBuildProblem(
                              l_VfsURL,
                              l_Messages[l_i].isError(),
                              l_Messages[l_i].getMessage(), 
                              l_Messages[l_i].getLineNumber(),
                              l_Messages[l_i].getColumnNumber(),
                              null
                          );
            }
          }
        }
  }
  
  public DeploymentDescriptor[] updateDeploymentDescriptors(DeploymentDescriptor[] p_DeploymentDescriptors, 
                                                            EJBGRPFileNode p_Node, 
                                                            boolean p_ConvertMappingOnly, 
                                                            BuildReport p_Report) {
    DeploymentDescriptor[] l_Result = null;

    // Reentrant calls return null instead of converting again. The finally block clears the flag
    // even when conversion throws.
    if (converting == false) {
      converting = true;
      try {
        // The converter always gets a report, even when the caller passes none.
        if (p_Report == null) {
          p_Report = new BuildReport();
        }
        JonasAbstractDescriptorConversion l_ConvertDD = new JonasAbstractDescriptorConversion(p_DeploymentDescriptors,
                                                                                              p_Node,
                                                                                              p_Report);
        
        
        // If conversion throws, the exception is printed and reported, and null is returned.
        l_Result =  l_ConvertDD.convert(true,
                                      true,
                                      p_ConvertMappingOnly); 
        
       
      } catch (Exception e) {
        e.printStackTrace();
        p_Report.addBuildError(new BuildMessage(e.toString(), 2));
      } finally {
        converting = false;
      }
    }
    return l_Result;
  }  
  
  /**
   * This method will verify the given list of Deployment Descriptors. Any verification
   * failures must be logged to the MessageView and MessageCategory given. There is 
   * no validation required in this method.
   *
   * @param p_Mv the MessageView to log verification failures
   * @param p_Category the Category to log messages under
   * @param p_Dds An array of DeploymentDescriptors to verify
   * @param p_Node the EJBGRPFileNode that the descriptors belong to
   */
  public void verifyDeploymentDescriptors(MessageView p_Mv, MessageCategory p_Category, DeploymentDescriptor[] p_Dds, EJBGRPFileNode p_Node) {
    try {
      // No report is passed here. Failures are logged to the given message view, and exceptions
      // are printed and logged there as errors.
      JonasAbstractDescriptorConversion l_ConvertDD = new JonasAbstractDescriptorConversion(p_Dds,
                                                                                            p_Node,
                                                                                            null);
    
      l_ConvertDD.verifyDeploymentDescriptors(p_Mv, p_Category);                                                                                                                                                                                                          
    } catch (Exception e) {
      e.printStackTrace();
      p_Mv.addMessage(p_Category, "Error : " + e.getMessage());
    }
  }
  
  /**
   * Registers the JOnAS targeting when the enterprise edition is enabled.
   */
  public static void initOpenTool(byte p_Major, byte p_Minor) {
      // The targeting is registered only when the enterprise edition is enabled.
      if (JBuilderInfo.isEnterpriseEnabled()) {
          ServerManager.registerTargeting(new JonasTargeting(), "JOnAS", "3");
      }
  }
  
  /**
   * Recursively deletes the given files and directories.
   */
  private void deleteFiles(File[] p_ListFile) {
    // A null array, as listFiles returns for a non-directory or on an I/O error, is ignored.
    // Failed deletions are not reported.
    if (p_ListFile != null) {
      for (int l_i = 0; l_i < p_ListFile.length; l_i++) {
        if (p_ListFile[l_i].exists()) {
          if (p_ListFile[l_i].isFile()) {
            p_ListFile[l_i].delete();
          } else if (p_ListFile[l_i].isDirectory()) {
            // The contents are removed first because File.delete fails on a non-empty directory.
            deleteFiles(p_ListFile[l_i].listFiles());
            p_ListFile[l_i].delete();
          }
        }
      }
    }    
  }
  
  /** 
  * Return options of Jonas GenIc command
  */
   private String getGenIcOptions(String p_JarFilePath) {
     StringBuffer l_Options = new StringBuffer();
     ArrayList l_Protocols = new ArrayList();
   
     // Each flag is enabled only by "true" in any case. Other values leave the option out.
     if (JonasProperties.GENIC_VERBOSE.getValue() != null &&
         JonasProperties.GENIC_VERBOSE.getValue().length() > 0
         && JonasProperties.GENIC_VERBOSE.getValue().equalsIgnoreCase("true")) {
         l_Options.append("-verbose").append(" ");
     }
     
     if (JonasProperties.GENIC_KEEPGEN.getValue() != null &&
         JonasProperties.GENIC_KEEPGEN.getValue().length() > 0
         && JonasProperties.GENIC_KEEPGEN.getValue().equalsIgnoreCase("true")) {
         l_Options.append("-keepgenerated").append(" ");
     }
     
     // The mapper names are passed verbatim as the argument after -mappernames.
     if (JonasProperties.GENIC_MAPPERNAMES.getValue() != null &&
         JonasProperties.GENIC_MAPPERNAMES.getValue().length() > 0) {
         l_Options.append("-mappernames").append(" ");
         l_Options.append(JonasProperties.GENIC_MAPPERNAMES.getValue()).append(" ");
     }
     
     // -protocols is emitted only when at least one protocol is enabled, so it is never followed
     // by an empty list.
     if ((JonasProperties.GENIC_PROTOCOL_IIOP.getValue() != null &&
         JonasProperties.GENIC_PROTOCOL_IIOP.getValue().equalsIgnoreCase("true")) ||
         (JonasProperties.GENIC_PROTOCOL_JEREMIE.getValue() != null &&
         JonasProperties.GENIC_PROTOCOL_JEREMIE.getValue().equalsIgnoreCase("true")) ||
         (JonasProperties.GENIC_PROTOCOL_JRMP.getValue() != null &&
         JonasProperties.GENIC_PROTOCOL_JRMP.getValue().equalsIgnoreCase("true"))) {
         
         l_Options.append("-protocols").append(" ");
  
         if (JonasProperties.GENIC_PROTOCOL_IIOP.getValue() != null &&
             JonasProperties.GENIC_PROTOCOL_IIOP.getValue().equalsIgnoreCase("true")) {
           l_Protocols.add("iiop");
         }
         if (JonasProperties.GENIC_PROTOCOL_JEREMIE.getValue() != null &&
             JonasProperties.GENIC_PROTOCOL_JEREMIE.getValue().equalsIgnoreCase("true")) {
           l_Protocols.add("jeremie");
         }
         if (JonasProperties.GENIC_PROTOCOL_JRMP.getValue() != null &&
             JonasProperties.GENIC_PROTOCOL_JRMP.getValue().equalsIgnoreCase("true")) {
           l_Protocols.add("jrmp");
         }
       
         // The protocols are joined with commas, without spaces, in the fixed order iiop, jeremie,
         // jrmp. For example, all three enabled gives "iiop,jeremie,jrmp".
         for (int l_j = 0; l_j < l_Protocols.size(); l_j++) {
           if (l_j > 0) {
             l_Options.append(",").append(l_Protocols.get(l_j));
           } else {
             l_Options.append(l_Protocols.get(l_j));
           }
         }
     }
     
     // Every option ends with a space except the protocol list, which is always last. With verbose
     // and only jrmp enabled, the result is "-verbose -protocols jrmp".
     return l_Options.toString();
   } 
}
