package org.objectweb.kelly.util.run;

import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.runtime.RunJavaProcess;
import com.borland.jbuilder.server.EjbService;
import com.borland.jbuilder.server.Server;
import com.borland.primetime.vfs.Url;
import com.borland.primetime.vfs.VFS;

import java.io.File;

import org.objectweb.kelly.util.configuration.JonasProperties;

/**
 * Utility to start the Jonas/Genic server
 */

public class JonasRun extends RunJavaProcess {
	/**
	 * Project associated to this runtime.
	 */
	private JBProject m_JbProject;

	/**
	 * Constructor
	 * 
	 * @param jbproject
	 *            the project associated to this runtime
	 */
	public JonasRun(JBProject jbproject) {
		m_JbProject = jbproject;
	}

	/**
	 * Start a java process running a class
	 * 
	 * @param p_ClassToRun
	 *            class to run
	 * @param jarName
	 *            name of the jar
	 * @return the started process
	 */
	public Process startJavaProcess(String p_ClassToRun, String jarName) {
		m_JbProject.getPaths().putClassOnFullPath(p_ClassToRun);

		File launcherPath = getJdkHomePath().getFileObject();

		Url url = new Url(launcherPath);
	
		// No "bin" directory but a "jre" one: launch from the JRE
		if (!VFS.exists(url.getRelativeUrl("bin")) && VFS.exists(url.getRelativeUrl("jre"))) {
			// The launcher then points to the JDK's "jre" subdirectory instead of the JDK home.
			launcherPath = url.getRelativeUrl("jre").getFileObject();
		}

		// no script
		String[] scripts = null;
		// This temp directory is used as the working directory of the started process.
		File workTempDir = getTempUrl().getFileObject();
		
		// A null scripts array means the process starts with no script.
		return startJavaProcess(launcherPath, p_ClassToRun, getClassPath(), getJavaParams(),
				jarName, scripts, workTempDir);
	}

	/**
	 * Returns a JONAS temp directory
	 * 
	 * @return the url of the temp directory
	 */
	private Url getTempUrl() {
		//**********************
		// Gestion de fichier temporaire
		//**********************
		// "genic" below the temp directory, whether or not its path ends with a separator.
		File genicTemp = new File(System.getProperty("java.io.tmpdir"), "genic");
		// The mkdir result is ignored. An existing directory is reused, and only the last path
		// level is created.
		genicTemp.mkdir();
		
		return new Url(genicTemp);
	}

	/**
	 * Returns a string containing the vm arguments: the Genic VM parameters
	 * from the JOnAS preferences if set, otherwise those of the server setup
	 * 
	 * @return the vm arguments string
	 */
	private String getJavaParams() {
		// An empty string is treated like null, so the server setup's VM parameters are used.
		if (JonasProperties.GENIC_VMPARAMS.getValue() != null && JonasProperties.GENIC_VMPARAMS.getValue().length() > 0 ) {
			return (JonasProperties.GENIC_VMPARAMS.getValue());
		}

		EjbService ejbservice = EjbService.getService(m_JbProject);
		Server server = ejbservice.getServer();
		return server.getSetupLauncher().getVmParameters();

	}

	/**
	 * Returns the JDK home path
	 * 
	 * @return the JDK home path
	 */
	private Url getJdkHomePath() {
		return m_JbProject.getPaths().getJDKPathSet().getHomePath();
	}

	/**
	 * Returns a string containing the classpath of the server, keeping only
	 * the part between brackets of each entry
	 * 
	 * @return the classpath
	 */
	private String getClassPath() {
		String temp = null;
		int indexDebut = 0;
		int indexFin = 0;

		EjbService ejbservice = EjbService.getService(m_JbProject);
		Server server = ejbservice.getServer();
		Url[] classPathUrl = server.getClassPath();
		StringBuffer classPath = new StringBuffer();
		for (int i = 0; i < classPathUrl.length; i++) {
			temp = classPathUrl[i].getFile();
			// Keeps only the text inside the first "[" and the following "]". For example,
			// "x[C:/lib/a.jar]y" gives "C:/lib/a.jar", and an entry without brackets is kept
			// whole.
			indexDebut = temp.indexOf("[");
			if (indexDebut != -1) {
				temp = temp.substring(indexDebut + 1);
			}
			indexFin = temp.indexOf("]");
			if (indexFin != -1) {
				temp = temp.substring(0, indexFin);
			}
			// Every entry, the last included, is followed by a path separator. An empty server
			// classpath gives "".
			classPath.append(temp).append(File.pathSeparatorChar);

		}
		
		return classPath.toString();
	}
}
