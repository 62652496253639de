/*
 * Builds the JOnAS-specific deployment descriptor, jonas-ejb-jar.xml, from the IDE's ejb-jar model
 * and offers the JOnAS tuning properties to the IDE toolbox. generate walks the bean list twice
 * and adds one node per session, message-driven or entity bean under a jonas-ejb-jar root.
 * Per-bean work is handed to helpers for resource, resource-env and ejb references, entity tuning
 * parameters and CMP JDBC mappings. Missing or invalid values do not stop generation: the helpers
 * write placeholder or no elements and add error or warning messages instead.
 * verifyDeploymentDescriptors runs the base conversion and copies the resulting report messages
 * into the IDE message view, and toDescriptor serialises the finished tree with its DOCTYPE line.
 */
package org.objectweb.kelly.ejb;

import com.borland.enterprise.xml.api.IAccessibleBean;
import com.borland.enterprise.xml.api.ICmpField;
import com.borland.enterprise.xml.api.IEjbRef;
import com.borland.enterprise.xml.api.IEnterpriseBean;
import com.borland.enterprise.xml.api.IEntityBean;
import com.borland.enterprise.xml.api.IFinder;
import com.borland.enterprise.xml.api.IMessageDrivenBean;
import com.borland.enterprise.xml.api.IResourceEnvRef;
import com.borland.enterprise.xml.api.IResourceRef;
import com.borland.enterprise.xml.api.ISessionBean;
import com.borland.enterprise.xml.api.enum_.EnumCmpVersion;
import com.borland.enterprise.xml.api.enum_.EnumPersistenceType;
import com.borland.jbuilder.build.BuildMessage;
import com.borland.jbuilder.build.BuildReport;
import com.borland.jbuilder.enterprise.ejb.AbstractDescriptorConversion;
import com.borland.jbuilder.enterprise.ejb.DeploymentDescriptor;
import com.borland.jbuilder.enterprise.ejb.EjbPropertyElement;
import com.borland.jbuilder.enterprise.ejb.EjbReference;
import com.borland.jbuilder.enterprise.ejb.XMLNode;
import com.borland.jbuilder.enterprise.ejb.XMLPrinter;
import com.borland.jbuilder.jot.JotMethod;
import com.borland.jbuilder.node.EJBGRPFileNode;
import com.borland.jbuilder.node.JBProject;
import com.borland.jbuilder.node.JavaFileNode;
import com.borland.primetime.ide.MessageCategory;
import com.borland.primetime.ide.MessageView;
import com.borland.primetime.util.AssertionException;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Basic JBuilder extension to generate the Jonas descriptor file 
 *
 */
public class JonasAbstractDescriptorConversion extends AbstractDescriptorConversion {

	/**
	 * Creates a new <code>JonasAbstractDescriptorConversion</code> instance.
	 *
	 * @param descriptors an <code>DeploymentDescriptor[]</code> value
	 * @param ejbGroupFileNode a <code>EJBGRPFileNode</code> value
	 * @param report a <code>BuildReport</code> value
	 */
	public JonasAbstractDescriptorConversion(com.borland.jbuilder.enterprise.ejb.DeploymentDescriptor[] descriptors, EJBGRPFileNode ejbGroupFileNode, BuildReport report)
	{ 
		// The base class keeps the descriptors, group node and report; generate later reads the
		// bean model through its iEjbJar field, and verifyDeploymentDescriptors reads messages
		// from its report field.
		super(descriptors, ejbGroupFileNode, report);
	}

	/** element in the jonas ejb descriptor */
	public static final String AUTOMATIC_PK = "automatic-pk";
	/** element in the jonas ejb descriptor */
	public static final String PASSIVATION_TIMEOUT = "passivation-timeout";
	/** element in the jonas ejb descriptor */
	public static final String MAX_CACHE_SIZE  = "max-cache-size";
	/** element in the jonas ejb descriptor */
	public static final String MIN_POOL_SIZE   = "min-pool-size";	
	/** element in the jonas ejb descriptor */
	public static final String CLEANUP         = "cleanup";	
	/** element in the jonas ejb descriptor */ 	
	public static final String SHARED = "shared";
	
	/**
	 * The four cleanup values accepted by generateOptionalJonasParams, compared case-sensitively;
	 * any other non-empty cleanup value gives an error and no element.
	 */
	public static final String CLEANUP_NONE = "none";
	public static final String CLEANUP_CREATE = "create";
	public static final String CLEANUP_REMOVEDATA = "removedata";
	public static final String CLEANUP_REMOVEALL = "removeall";
	
	/**
	 * Optional properties offered in the toolbox, each followed by its allowed values
	 */
	private static String[][] optionalParams = {{SHARED,"true","false"},{AUTOMATIC_PK,"true","false"},{CLEANUP,CLEANUP_NONE,CLEANUP_CREATE,CLEANUP_REMOVEDATA,CLEANUP_REMOVEALL},{MIN_POOL_SIZE},{MAX_CACHE_SIZE},{PASSIVATION_TIMEOUT}};
	

	/**
	 * Returns the optional JOnAS properties offered in the toolbox.
	 * @param ejbReference any implementation used to read/store ejb properties
	 * @return array of allowed property names, one tool set in the toolbox
	 */
	public static EjbPropertyElement[] getPropertyNamesToSurface(EjbReference ejbReference) {
    	// A null reference yields an empty array, so the toolbox shows no JOnAS properties rather
    	// than failing.
    	if (ejbReference == null) {
    		return new EjbPropertyElement[0];
    	}
		ArrayList result = new ArrayList();
		// One EjbPropertyElement per row of optionalParams, in row order: shared, automatic-pk,
		// cleanup, min-pool-size, max-cache-size, passivation-timeout. The first entry of a row is
		// the property name and any further entries are its allowed values; the last three rows
		// carry a name only.
		for(int i = 0; i< optionalParams.length;i++){
			result.add(new EjbPropertyElement(optionalParams[i]));
		}        	
    	// The array passed to toArray is sized to the list, so it is filled and returned directly
    	// with no extra copy.
    	return (EjbPropertyElement[]) result.toArray(new EjbPropertyElement[result.size()]);
	}
	
	
	/**
	 * Method Overriding 
	 * @see com.borland.jbuilder.enterprise.ejb.AbstractDescriptorConversion#createInterfaceFromDescriptors(boolean)
	 */
	protected boolean createInterfaceFromDescriptors(boolean xmlValid)  
	{
		// Delegates unchanged to the base class, keeping its result for the xmlValid flag given.
		return super.createInterfaceFromDescriptors(xmlValid);
	}
	
	
    /**
     * Performs active validation of the deployment descriptors and reports
     * the errors and warnings in the message view.
     */  
	public void verifyDeploymentDescriptors(MessageView output, MessageCategory activeValidationMessageCategory)
		throws Exception
	{
		BuildMessage[] messages = null; // Messages vector
		try
		{
			// Clears the category first, so messages from an earlier validation run are not mixed
			// with the new ones.
			output.clearMessages(activeValidationMessageCategory);
			// Runs the base class conversion with these three flags; the messages it leaves in the
			// report are read right after.
			this.convert(false, true, false);
			messages = super.report.getAllMessages();
			if (messages != null)
			{
				// Each message is checked against both tests independently; one whose type code is
				// 1 is listed with a Warning prefix, while isError decides the Error prefix.
				for (int i = 0; i < messages.length; i++)
				{
					// FIRE ERROR here
					if (messages[i].isError())
					{
						output.addMessage(activeValidationMessageCategory, "Error : " + messages[i].getMessage());
					}
					// FIRE WARNING here
					if (messages[i].getType() == 1)
					{
						output.addMessage(activeValidationMessageCategory, "Warning : " + messages[i].getMessage());
					}	
				}
			}
		}
		catch (Exception exc){
			// Any failure, including one from the message view, is rethrown as an
			// AssertionException that carries only the original message text.
			throw new AssertionException(exc.getMessage());
		}
	}
	
    /**
     * Generates the jonas-ejb-jar.xml descriptor and adds it to the given list.
     * @param addToDeploymentDescriptorsList List of DeploymentDescriptor that receives the generated descriptor
     * @exception Exception if the generation fails
     */
	protected void generate(ArrayList addToDeploymentDescriptorsList)
		throws Exception
	{
		
        // XMLNode Meta Descriptor, on all Enterprise Beans DD.
		XMLNode ejbDDNode = null;
		
        /** The Enterprise Beans List */
        Collection enterpriseBeans   = null;
        Collection cmpFieldList   = null;		
		// XMLDocument Meta Descriptor, on the EjbJar
		XMLNode ejbJarNode = null;
		
		// Iterator
		Iterator iterator = null;
		IEnterpriseBean enterpriseBean = null;
		IEntityBean concreteEntityBean =  null;
		IEnterpriseBean currentBean = null;
		ISessionBean sessionBean = null;
		IMessageDrivenBean messageDrivenBean = null;
		XMLNode messageDrivenDDNode  = null;
		try
		{
			
			// The bean list comes from the base class model; if it is null, the root is still
			// printed as an empty jonas-ejb-jar element.
			enterpriseBeans = super.iEjbJar.getEjbList();
			// The root has no parent; every bean node below is attached to it, so it is the only
			// node passed to toDescriptor.
			ejbJarNode = new XMLNode(null, "jonas-ejb-jar");
			int numEntityBeans = 0;
			if (enterpriseBeans != null)
			{
				iterator = enterpriseBeans.iterator(); // For computing the number of entity-beans.
				while (iterator.hasNext())
				{
					enterpriseBean = (IEnterpriseBean) iterator.next();
					if (enterpriseBean instanceof IEntityBean){
						concreteEntityBean = (IEntityBean)enterpriseBean ;
						if (concreteEntityBean.getPersistenceTypeEnum() == EnumPersistenceType.CONTAINER && !concreteEntityBean.getCmpFieldList().isEmpty()){
							numEntityBeans++;
						}
					}
				}
				// Second pass with a fresh iterator. Beans are tested in the order session,
				// message-driven, entity; a bean matching none of these gets no node.
				iterator = enterpriseBeans.iterator();  
				while (iterator.hasNext())
				{  //For each bean...
					currentBean = (IEnterpriseBean) iterator.next();
			
					if (currentBean instanceof ISessionBean) //Session Bean
					{	
						sessionBean  = (ISessionBean) currentBean;
						// Child elements appear in the order they are created here: ejb-name,
						// optional jndi-name, resource refs, resource-env refs, ejb refs, then
						// optional session-timeout.
						ejbDDNode = new XMLNode(ejbJarNode, "jonas-session");	
						new XMLNode(ejbDDNode,"ejb-name",sessionBean.getEjbName()); //$NON-NLS-1$
						
						String temp  = sessionBean.getJndiHomeName();  //get JndiHomeName 
						// A null or empty JNDI home name just omits jndi-name with no message,
						// unlike the message-driven destination below, which reports an error.
						if (temp !=  null && temp.length() > 0){ //if exists, then Resource JNDI node is generated
							new XMLNode(ejbDDNode,"jndi-name",temp); //$NON-NLS-1$		                                                                                  
		                }	
						// Generate the resource-ref node
						generateResourceDescriptor(currentBean, ejbDDNode);					
						
						// Generate the resource-env-ref node
						generateResourceEnvDescriptor(currentBean, ejbDDNode);					
						
						// Generate the ejb-ref node
						generateEjbRefDescriptor(currentBean, ejbDDNode);					
																						
						// The timeout string is written exactly as given; unlike the entity tuning
						// values it is not checked to be numeric.
						temp = sessionBean.getTimeout();
						if (temp !=  null && temp.length() > 0){ //if exists, then Time out node is generated
			                new XMLNode(ejbDDNode,"session-timeout",temp); //$NON-NLS-1$		                                                                                  
			            }										
							
					}else  if (currentBean instanceof IMessageDrivenBean){ //Message Driven Bean
						messageDrivenBean = (IMessageDrivenBean) currentBean;
						messageDrivenDDNode  = new XMLNode(ejbJarNode, "jonas-message-driven");	
						new XMLNode(messageDrivenDDNode,"ejb-name",messageDrivenBean.getEjbName());							
						// The destination node is always created, so its jndi-name child has a
						// parent even when the name is missing.
						XMLNode jonasMessageDrivenDestinationNode  = new XMLNode(messageDrivenDDNode, "jonas-message-driven-destination");	
						String destName = messageDrivenBean.getMessageDrivenDestinationName();
						if (destName !=  null && destName.length() > 0){ //if exists, then Resource JNDI node is generated
							new XMLNode(jonasMessageDrivenDestinationNode,"jndi-name",destName); //$NON-NLS-1$		                                                                                  
		                }					        
                        else{									                 
						    // An empty jndi-name element is kept and an error is added, so the
						    // output structure stays complete while the report records the missing
						    // value.
						    new XMLNode(jonasMessageDrivenDestinationNode,"jndi-name"); //$NON-NLS-1$		                                                                                  
						    addErrorMessage(messageDrivenBean.getEjbName()+ " : Element jndi-name of jonas-message-driven-destination must be valued");
						}									
						
						// Generate the resource-ref node
						generateResourceDescriptor(currentBean, messageDrivenDDNode);					
						
						// Generate the resource-env-ref node
						generateResourceEnvDescriptor(currentBean, messageDrivenDDNode);					
						
						// Generate the ejb-ref node
						generateEjbRefDescriptor(currentBean, messageDrivenDDNode);					
												
					
					}else  if (currentBean instanceof IEntityBean){  // Entity Bean
						concreteEntityBean = (IEntityBean) currentBean;
						ejbDDNode  = new XMLNode(ejbJarNode, "jonas-entity"); // Generate node			
						new XMLNode(ejbDDNode,"ejb-name",currentBean.getEjbName());  // Generate node
						
						// The cast succeeds only if the entity bean model also implements
						// IAccessibleBean; otherwise the ClassCastException reaches the catch at
						// the end and is rethrown.
						IAccessibleBean currentAccessibleBean = (IAccessibleBean)currentBean; 																		
						String jndiName  = currentAccessibleBean.getJndiHomeName();
						if (jndiName !=  null && jndiName.length() > 0){ //if exists, then Resource JNDI node is generated
	                        new XMLNode(ejbDDNode,"jndi-name",jndiName); //$NON-NLS-1$		                                                                                  
		                }		                
												
			            // Generate the resource-ref node	
						generateResourceDescriptor(currentBean, ejbDDNode);	
																
												
			            // Generate the resource-env-ref node	
						generateResourceEnvDescriptor(currentBean, ejbDDNode);	
	
						// Generate the ejb-ref node	
						generateEjbRefDescriptor(currentBean, ejbDDNode);		
							
						// Bean-managed entities get is-modified-method-name and tuning parameters
						// but never a jdbc-mapping node.
						if (concreteEntityBean.getPersistenceTypeEnum() == EnumPersistenceType.BEAN){ //BMP
		                    if (isModifiedPresent(concreteEntityBean)){  // if isModified exists, then node is generated
			            		// The value is the fixed name isModified because isModifiedPresent
			            		// only looks for a method of that exact name.
			            		new XMLNode(ejbDDNode,"is-modified-method-name","isModified");				            		
				            } 
			            	
							// <!-- Optional JOnAS method parameters : -->
							// <!-- passivation-timeout, shared,max-cache-size, cleanup (in remove method) -->	
							generateOptionalJonasParams(concreteEntityBean,ejbDDNode);
						}else if (concreteEntityBean.getPersistenceTypeEnum() == EnumPersistenceType.CONTAINER){ //CMP
														
							// the jdbc mapping descriptor is generated only if cmpFieldList is not empty
			            	cmpFieldList = concreteEntityBean.getCmpFieldList();
			            	// A container-managed entity with no cmp fields gets only ejb-name,
			            	// jndi-name and reference nodes: no is-modified element, tuning
			            	// parameters or jdbc-mapping.
			            	if (cmpFieldList != null && !cmpFieldList.isEmpty()){
			            		if (isModifiedPresent(concreteEntityBean)){  // if isModified exists, then node is generated
				            		new XMLNode(ejbDDNode,"is-modified-method-name","isModified");							            		
					            } 
    			            	
								// <!-- Optional JOnAS method parameters : -->
								// <!-- passivation-timeout, shared,max-cache-size, cleanup (in remove method) -->	
								generateOptionalJonasParams(concreteEntityBean,ejbDDNode);
								
			            		
								//Generate the JDBCMapping Node			                	
			                	generateJdbcMappingDescriptor(concreteEntityBean,ejbDDNode);			                	
				            }										         
			            }
					} 
				} 			
			}
			
			String docType = getEjbJarDocType();
			// The DOCTYPE line is printed ahead of the root, and the file name is fixed, so each
			// call produces exactly one jonas-ejb-jar.xml descriptor.
			DeploymentDescriptor newEjbJarDD = toDescriptor(ejbJarNode, docType, "jonas-ejb-jar.xml");
			// The caller's list owns the result; nothing is added to it if any earlier step threw.
			addToDeploymentDescriptorsList.add(newEjbJarDD);
		} 
		catch (Exception e)
		{
			// The same exception is rethrown after printing, so the caller still sees the failure.
			e.printStackTrace();
			throw e;
		} 
	}

	
	
    /**
     * @param enterpriseBean
     * @param beanJonasDescriptor
     * @throws Exception
     */
    protected void generateResourceDescriptor(com.borland.enterprise.xml.api.IEnterpriseBean enterpriseBean, XMLNode beanJonasDescriptor) throws Exception{
		// One jonas-resource node per resource-ref, each with res-ref-name then jndi-name; a null
		// or empty list adds nothing and reports nothing.
		Collection resourceRefList = enterpriseBean.getResourceRefList();	
		IResourceRef resourceRef = null;
		XMLNode jResourceNode = null;
		if (resourceRefList != null && !resourceRefList.isEmpty()){
			Iterator iter = resourceRefList.iterator();
			//node generation: name + jndiName  
			while (iter.hasNext()){
				resourceRef = (IResourceRef)iter.next();
				jResourceNode = new XMLNode(beanJonasDescriptor, "jonas-resource");                 
				if (resourceRef.getResRefName() !=  null && resourceRef.getResRefName().length() > 0){ 
					new XMLNode(jResourceNode,"res-ref-name",resourceRef.getResRefName());                                                                                                     
				}else {                                                                                  
					// A missing name still yields an empty element plus an error, and the loop
					// goes on to the next reference. Example: a bean named Acct whose ref lacks a
					// JNDI name gives the error "Acct : Element jndi-name of jonas-resource must
					// be valued".
					new XMLNode(jResourceNode,"res-ref-name","");                                                                                                     
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element res-ref-name of jonas-resource must be valued");
				}                                                                                                                                                                         
				if (resourceRef.getJndiName() !=  null && resourceRef.getJndiName().length() > 0){ 
					new XMLNode(jResourceNode,"jndi-name",resourceRef.getJndiName());                                                                                                     
				}else { 
					new XMLNode(jResourceNode,"jndi-name","");                                                                                                     
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element jndi-name of jonas-resource must be valued");
				}
			}
		}		
		
    }

	
    /**
     * @param enterpriseBean
     * @param beanJonasDescriptor
     * @throws Exception
     */
    protected void generateResourceEnvDescriptor(com.borland.enterprise.xml.api.IEnterpriseBean enterpriseBean, XMLNode beanJonasDescriptor) throws Exception{
		// Same scheme as generateResourceDescriptor, for resource-env-ref entries, producing
		// jonas-resource-env nodes.
		Collection resourceEnvRefList = enterpriseBean.getResourceEnvRefList();	
		IResourceEnvRef resourceEnvRef  = null;
		XMLNode resourceEnv  = null;

		if (resourceEnvRefList != null && !resourceEnvRefList.isEmpty()){
			Iterator iter = resourceEnvRefList.iterator();
			//node generation: name + jndiName  
			while (iter.hasNext()){
				resourceEnvRef = (IResourceEnvRef)iter.next();
				resourceEnv  = new XMLNode(beanJonasDescriptor, "jonas-resource-env");                 

				if (resourceEnvRef.getResourceEnvRefName() !=  null && resourceEnvRef.getResourceEnvRefName().length() > 0){ 
					new XMLNode(resourceEnv,"resource-env-ref-name",resourceEnvRef.getResourceEnvRefName());                                                                                  
				}else {
					// An empty element is written with an error rather than leaving the node
					// without this child.
					new XMLNode(resourceEnv,"resource-env-ref-name","");
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element resource-env-ref-name of jonas-resource-env must be valued");
				}                
				
				if (resourceEnvRef.getJndiName() !=  null && resourceEnvRef.getJndiName().length() > 0){ 
					new XMLNode(resourceEnv,"jndi-name",resourceEnvRef.getJndiName());                                                                                  
				}else { 
					new XMLNode(resourceEnv,"jndi-name","");                                                                                  
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element jndi-name of jonas-resource-env must be valued");
				}				
			}
		}		
    }	
     

    /**
     * @param enterpriseBean
     * @param beanJonasDescriptor
     * @throws Exception
     */
    protected void generateEjbRefDescriptor(com.borland.enterprise.xml.api.IEnterpriseBean enterpriseBean, XMLNode beanJonasDescriptor) throws Exception{
		// Same scheme again for ejb-ref entries, producing jonas-ejb-ref nodes with ejb-ref-name
		// and jndi-name children.
		Collection ejbRefList = enterpriseBean.getEjbRefList();	
		IEjbRef ejbRef  = null;
		XMLNode ejbRefNode  = null;
		if (ejbRefList!= null && !ejbRefList.isEmpty()){
			Iterator iter = ejbRefList.iterator();
			//node generation: name + jndiName  
			while (iter.hasNext()){
				ejbRef = (IEjbRef)iter.next();
				ejbRefNode  = new XMLNode(beanJonasDescriptor, "jonas-ejb-ref");                 
				if (ejbRef.getEjbRefName() !=  null && ejbRef.getEjbRefName().length() > 0){ 
					new XMLNode(ejbRefNode,"ejb-ref-name",ejbRef.getEjbRefName());                                                                                  
				}else { 
					new XMLNode(ejbRefNode,"ejb-ref-name","");                                                                                  
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element ejb-ref-name of jonas-ejb-ref must be valued");
				}                                                                                  
				
				if (ejbRef.getJndiName() !=  null && ejbRef.getJndiName().length() > 0){ 
					new XMLNode(ejbRefNode,"jndi-name",ejbRef.getJndiName());                                                                                  
				}else {
					// The empty jndi-name element keeps each jonas-ejb-ref with both children even
					// when the model has no value.
					new XMLNode(ejbRefNode,"jndi-name","");                                                                                  
					addErrorMessage(enterpriseBean.getEjbName()+ " : Element jndi-name of jonas-ejb-ref must be valued");
				}                                                                                  
			}
		}		
    }	
    
    /**
     * Generates the jdbc mapping component.
     * @param bean The entity bean to generate
     * @param node The bean node receiving the jdbc-mapping node
     * @exception Exception
     */
    protected void generateJdbcMappingDescriptor(com.borland.enterprise.xml.api.IEntityBean bean, XMLNode node)throws Exception {
		Collection cmpFieldList = bean.getCmpFieldList();
		Collection finderList= null;
		XMLNode jdbcMapping = null;
		XMLNode cmpFieldJdbcMapping = null;
		XMLNode finderJdbcMapping  = null;	
		XMLNode jonasMethod  = null;	
		XMLNode methodParams = null;	
		ICmpField cmpField = null;
		IFinder finderElement = null;
		String methodSignature = null;
		String valueParam = null;
		StringTokenizer strTok = null;
		String methodName = null;						
		int indexOf = 0;
		int lastIndexOf = 0;
		boolean createNode = true;
		// Without cmp fields no jdbc-mapping node is written at all; generate applies the same
		// test before calling.
		if (cmpFieldList != null && !cmpFieldList.isEmpty()){					
			jdbcMapping = new XMLNode(node,"jdbc-mapping");  
			// getBeanDataSourceName is called up to three times; its value decides between the
			// real JNDI name and the default.
			if (getBeanDataSourceName(bean) !=  null && getBeanDataSourceName(bean).length() > 0){              
				new XMLNode(jdbcMapping,"jndi-name",getBeanDataSourceName(bean));                                                                                  
            }else{
            	// A missing data source is only a warning: the mapping still gets a usable
            	// jndi-name with the fixed value jdbc_1.
            	new XMLNode(jdbcMapping,"jndi-name","jdbc_1");
            	addWarningMessage(bean.getEjbName()+ " : Element jndi-name of jdbc-mapping must be valued, affecting default value jdbc_1");
            }
            // Only the exact strings "true" and "false" are written. "TRUE" or "yes" gives an
            // error and no element, and an absent or empty property writes nothing and reports
            // nothing.
            String param = EjbProperties.getPropertyValue(bean, AUTOMATIC_PK);
            if (param !=  null && param.equals("true")){              
				new XMLNode(jdbcMapping,"automatic-pk" , param );                                                                                   
            }else if (param !=  null && param.equals("false")){            	               
				new XMLNode(jdbcMapping,"automatic-pk" , param );                                                                                   
            }else if (param !=  null && param.length() > 0){
            	addErrorMessage(bean.getEjbName()+ " : The automatic-pk value is incorrect");                                                                                 
            }            
            
            // Table, field and finder mappings are produced only for 1.x CMP beans; for other CMP
            // versions jdbc-mapping holds just jndi-name and possibly automatic-pk.
            if (bean.getCmpVersionEnum() == EnumCmpVersion.ONE_X){            	
            	if (bean.getTableName() !=  null && bean.getTableName().length() > 0){ 
                	new XMLNode(jdbcMapping,"jdbc-table-name",bean.getTableName());                                                                                
				}else { 
					addErrorMessage(bean.getEjbName()+ " : Element jdbc-table-name of jdbc-mapping must be valued");
				} 
                for (Iterator cmpField_iterator = cmpFieldList.iterator(); cmpField_iterator.hasNext(); ){
                	cmpField = (ICmpField) cmpField_iterator.next();
                 	// Each cmp field gets its own mapping node, even when both names are missing;
                 	// such a node is then left empty and two errors are reported.
                 	cmpFieldJdbcMapping = new XMLNode(jdbcMapping,"cmp-field-jdbc-mapping");
                	if (cmpField.getFieldName() !=  null && cmpField.getFieldName().length() > 0){ 
                		new XMLNode(cmpFieldJdbcMapping,"field-name",cmpField.getFieldName());                                                                    
					}else { 
						addErrorMessage(bean.getEjbName()+ " : Element field-name of cmp-field-jdbc-mapping must be valued");
					}                                                  
                	if (cmpField.getColumnName() !=  null && cmpField.getColumnName().length() > 0){ 
                		new XMLNode(cmpFieldJdbcMapping,"jdbc-field-name",cmpField.getColumnName());                                                                    
					}else { 
						addErrorMessage(bean.getEjbName()+ " : Element jdbc-field-name of cmp-field-jdbc-mapping must be valued");
					}                                                  
                }
                
                finderList = bean.getFinderList();  
                if (finderList != null && !finderList.isEmpty()) {
                	for (Iterator finder_iterator = finderList.iterator(); finder_iterator.hasNext(); ) {
                		finderElement = (IFinder)finder_iterator.next();
                		// each finder gets its own method-params node
                		createNode = true;
                		finderJdbcMapping = new XMLNode(jdbcMapping,"finder-method-jdbc-mapping");                                                
                		// jonas-method is created before jdbc-where-clause, so the method appears
                		// first inside each finder mapping.
                		jonasMethod = new XMLNode(finderJdbcMapping,"jonas-method");                                                                   
						if (finderElement.getWhereClause() !=  null && finderElement.getWhereClause().length() > 0){                         	
                    		new XMLNode(finderJdbcMapping,"jdbc-where-clause",finderElement.getWhereClause());                                                                    
                        }else { 
							addErrorMessage(bean.getEjbName()+ " : Element jdbc-where-clause of finder-method-jdbc-mapping must be valued");
						}  
						//Method signature into Finder Element 
						methodSignature = finderElement.getMethodSignature();
						if (methodSignature != null && methodSignature.length() > 0){ //if exists
							// Signature parsing, traced: for "java.util.Collection
							// findByName(java.lang.String name, int age)" the text before '(' is
							// trimmed and cut after its last space, giving method-name findByName;
							// the rest is split on ',' and ')' into parameters.
							indexOf = methodSignature.indexOf('(');
							// At least one character must follow '('. A signature with no '(' or
							// ending right after it writes neither a method-name nor an error for
							// that finder.
							if ((indexOf != -1) && (methodSignature.length() > indexOf + 1)){ 
								methodName = methodSignature.substring(0,indexOf).trim();
								// When there is no space, lastIndexOf returns -1 and the substring
								// starts at 0, keeping the whole name, e.g. "findAll(" part gives
								// findAll.
								lastIndexOf = methodName.lastIndexOf(" ");
								methodName = methodName.substring(lastIndexOf + 1, methodName.length());
								new XMLNode(jonasMethod,"method-name", methodName);
								// For "findAll()" the remainder is ")", which is only a delimiter,
								// so no tokens come out and no method-params node is created.
								strTok  = new StringTokenizer(methodSignature.substring(indexOf+1), ",)");							
									while(strTok.hasMoreTokens()){
										if (createNode) { //MethodParams node is grouping containing method-param
											methodParams = new XMLNode(jonasMethod,"method-params");
											createNode=false;											
										}                                                                                                                                                   
										valueParam = strTok.nextToken().trim();
										indexOf = valueParam.indexOf(' ');
										// Only a token of the form type then name is used:
										// "java.lang.String name" keeps "java.lang.String", while
										// a token with no space, such as a bare type, is skipped.
										if (indexOf  != -1) { //supress variable declaration like this <param_type> <param_value>
											valueParam = valueParam.substring(0,indexOf);
											if (valueParam.length() > 0){ //if any data
												// A type that Class.forName loads from this class's
												// loader, such as "java.lang.String", is written with
												// its class name. A name it cannot load, for example
												// "int" or a class of the project, is written as given.
												try {
													// Class.forName("java.lang.String").getName()
													// returns the same text, and "int" throws
													// ClassNotFoundException, so in both example cases
													// the parameter type is written as it appears in the
													// signature.
													valueParam = Class.forName(valueParam).getName();
												} catch (ClassNotFoundException cnfe) {
												}
												new XMLNode(methodParams,"method-param" , valueParam );
											} 
										}                                                                                                                                                      
									}
							} 
						} else {
							// With no signature at all, placeholder method-name, method-params and
							// method-param elements are written with empty values, plus an error.
							new XMLNode(jonasMethod,"method-name","");                                                                                                     
							methodParams = new XMLNode(jonasMethod,"method-params");								
							new XMLNode(methodParams,"method-param" , "" );
							addErrorMessage(bean.getEjbName()+ " : Problem while finding method-name and method-params (no method signature found)");
						}                                                                                                                                                                                                                                                                                                                             
					}                       
                }
            }              
		} 					
    }
    
    

    /**
     * @param bean
     * @param node
     */
    protected void generateOptionalJonasParams(com.borland.enterprise.xml.api.IEntityBean bean, XMLNode node){
		String param = null;	
		// Tuning values are read from the bean's stored properties and written in this order:
		// passivation-timeout, shared, max-cache-size, min-pool-size, cleanup. Absent or empty
		// values are skipped silently.
		param = EjbProperties.getPropertyValue(bean, PASSIVATION_TIMEOUT);
		if (param !=  null && param.length() > 0){                    
			//check that it is a numerical value 
			try{
                // Integer.parseInt is used only as a check; the original string is written. "-5"
                // passes, while "10s", "1.5" and numbers outside the int range give an error and
                // no element.
                Integer.parseInt(param);
				new XMLNode(node,PASSIVATION_TIMEOUT, param);                 
			}catch(NumberFormatException nfe){
            	addErrorMessage(bean.getEjbName()+ " : The passivation-timeout value is incorrect");                		
			}           
		}
		param = null;	
		param = EjbProperties.getPropertyValue(bean, SHARED);      
		// As with automatic-pk, only the exact lowercase "true" or "false" is accepted for shared.
		if (param !=  null && param.equals("true")){              
			new XMLNode(node,SHARED, param);                                                                                   
		}else if (param !=  null && param.equals("false")){              
			new XMLNode(node,SHARED, param);                                                                                   
		}else if (param !=  null && param.length() > 0){
			addErrorMessage(bean.getEjbName()+ " : The shared value is incorrect");                                            
		}  		
		param = null;	
		param = EjbProperties.getPropertyValue(bean, MAX_CACHE_SIZE);
		if (param !=  null && param.length() > 0){                    
			//check that it is a numerical value 
			try{
                Integer.parseInt(param);
				new XMLNode(node,MAX_CACHE_SIZE, param);                 
			}catch(NumberFormatException nfe){
            	addErrorMessage(bean.getEjbName()+ " : The max-cache-size value is incorrect");                		
			}           
		}		
		param = null;	
		param = EjbProperties.getPropertyValue(bean, MIN_POOL_SIZE);
		if (param !=  null && param.length() > 0){                    
			//check that it is a numerical value 
			try{
                Integer.parseInt(param);
				new XMLNode(node,MIN_POOL_SIZE, param);                 
			}catch(NumberFormatException nfe){
            	addErrorMessage(bean.getEjbName()+ " : The min-pool-size value is incorrect");                		
			}           
		}				
		param = null;	
		param = EjbProperties.getPropertyValue(bean, CLEANUP);
		// The value must equal one of the four cleanup constants exactly; the element is written
		// with that same string.
		if (param !=  null && param.equals(CLEANUP_NONE)){              
			new XMLNode(node,CLEANUP, param);                                                                                   
		}else if (param !=  null && param.equals(CLEANUP_CREATE)){            	               
			new XMLNode(node,CLEANUP, param);                                                                                   
		}else if (param !=  null && param.equals(CLEANUP_REMOVEALL)){            	               
			new XMLNode(node,CLEANUP, param);                                                                                   
		}else if (param !=  null && param.equals(CLEANUP_REMOVEDATA)){            	               
			new XMLNode(node,CLEANUP, param);                                                                                   
		}else if (param !=  null && param.length() > 0){
			addErrorMessage(bean.getEjbName()+ " : The cleanup value is incorrect");                        
		}  		
    }    
    
    
	/**
	 * Jot method isModified() checker
	 */
	protected boolean isModifiedPresent(IEntityBean bean)
	{
		boolean result = false;
		JBProject jbProject = null;
		JavaFileNode nodeEJB = null;
		JotMethod[] methods = null;		
		JotMethod method = null;		
		try
		{
			jbProject = this.getProject();
			// Locates the source node of the bean class in the current project and reads its
			// methods.
			nodeEJB = getEjbNode(jbProject, bean.getEjbClass()); // Retrieves the source of the concrete bean			
			methods = AbstractDescriptorConversion.getJotMethods(nodeEJB); // Retrieves all the methods into the EJB impl class
			for (int i = 0; i < methods.length; i++) {
				method = methods[i];
				// A match needs all three: the name isModified, no parameters and a return type
				// named boolean. An isModified(int) or one returning Boolean does not count.
				if ( (method.getName().equals("isModified")) && 
					(method.getParameters().length == 0) && 
					(method.getReturnType().getName().equals("boolean"))
					){
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			// Any failure, such as a bean class whose source cannot be found, is printed and the
			// method returns false, so generation goes on without the is-modified element.
			e.printStackTrace();
		}
		return result;
	}            

	
	/**
	 * Returns the Ejb Dtd type
	 */
	protected String getEjbJarDocType() {
		// Fixed DOCTYPE line that toDescriptor prints before the root, tying the output to the
		// jonas-ejb-jar DTD.
		return "<!DOCTYPE jonas-ejb-jar PUBLIC \"-//ObjectWeb//DTD JOnAS 3.0//EN\" \"http://www.objectweb.org/jonas/dtds/jonas-ejb-jar_3_0.dtd\">";
	}	

	/**
	 * Prints the node, preceded by its doctype, into a new deployment descriptor.
	 * @param documentNode the node to print
	 * @param docHeader the doctype of the descriptor
	 * @param fileName the name of the descriptor
	 * @return DeploymentDescriptor a properly formatted JBuilder object 
	 * @exception Exception
	 */
	protected DeploymentDescriptor toDescriptor(XMLNode documentNode, String docHeader, String fileName) throws Exception
	{
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try
		{
			// The printer writes into the in-memory stream with UTF-8 encoding: first the header
			// line, then the whole node tree.
			XMLPrinter printer = new XMLPrinter(byteArrayOutputStream, "UTF-8"); //$NON-NLS-1$
			printer.println(docHeader);			
			printer.print(documentNode);
		}
		finally
		{
			// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray below
			// still returns everything printed.
			byteArrayOutputStream.close();
		}
		DeploymentDescriptor deploymentDescriptor = new DeploymentDescriptor(fileName);
		deploymentDescriptor.setBytes(byteArrayOutputStream.toByteArray());
		// The timestamp is the moment of generation, not any source file's modification time.
		deploymentDescriptor.setTimestamp(System.currentTimeMillis());
		return deploymentDescriptor;		
	}
}
