package org.objectweb.kelly.web;

import com.borland.jbuilder.runtime.servlet.ContextDescriptor;
import com.borland.jbuilder.web.DeploymentDescriptorSupport;
import com.borland.jbuilder.web.DescriptorReader;
import com.borland.jbuilder.web.DescriptorWriter;
import com.borland.primetime.ide.Context;
import com.borland.primetime.ide.NodeViewer;

/**
 * Defines the JOnAS deployment descriptor support 
 */

public class JonasXmlSupport implements DeploymentDescriptorSupport {

	/* Descripteur de deploiement JONAS */
	private DescriptorWriter jonasDescWriter;

	/* Lecteur de descripteur de deploiement JONAS */
	private DescriptorReader jonasDescReader = new JonasXmlReader();

	/* Returns the JOnAS descriptor attached to the context descriptor */
	static JonasXmlDescriptor getDescriptor(ContextDescriptor contextDescriptor) {
		// The model is stored under this class as its key. The cast holds while that model comes
		// from newModel or cloneModel.
		return (JonasXmlDescriptor) contextDescriptor.getExtensionModel(JonasXmlSupport.class);
	}

	/** Constructor */
	public JonasXmlSupport() {
		// One writer and one reader are created per support object and returned on every call.
		jonasDescWriter = new JonasXmlWriter();
	}

	/**
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#getFileName()
	 */
	public String getFileName() {
		// Name of the descriptor file this support reads and writes.
		return "jonas-web.xml";
	}

	/**
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#getReader()
	 */
	public DescriptorReader getReader() {
		return jonasDescReader;
	}

	/**
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#getWriter()
	 */
	public DescriptorWriter getWriter()  {
		return jonasDescWriter;
		}

	/**
	 * No viewer for this descriptor.
	 * 
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#getViewer(com.borland.primetime.ide.Context)
	 */
	public NodeViewer getViewer(Context context) {
		// A null viewer means no editor view is offered for this file.
		return null;
	}

	/**
	 * Create a 'default' descriptor 
	 * 
	 * @return the new JonasXmlDescriptor
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#newModel()
	 */
	public Object newModel() {
		return new JonasXmlDescriptor();
	}

	/**
	 * @see com.borland.jbuilder.web.DeploymentDescriptorSupport#cloneModel(Object)
	 */
	public Object cloneModel(Object model) {
		// Any model other than a JonasXmlDescriptor makes this throw ClassCastException.
		return ((JonasXmlDescriptor) model).clone();
	}

}
