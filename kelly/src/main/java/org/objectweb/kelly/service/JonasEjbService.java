/*
 * Declares which EJB features a JOnAS server's EJB service supports, and generates the
 * initial-context lookup method for a test client class being built. getFeatures hands out one
 * static array, and supportsFeature searches it by equality. createClientGetInitialContext adds a
 * private method through the Jot source API. Each add call appends in turn, so the statements in
 * the generated method body come out in the order the calls are made. The only shared state is the
 * static feature array.
 */
package org.objectweb.kelly.service;

import com.borland.jbuilder.jot.JotCatch;
import com.borland.jbuilder.jot.JotClassSource;
import com.borland.jbuilder.jot.JotCodeBlock;
import com.borland.jbuilder.jot.JotComment;
import com.borland.jbuilder.jot.JotMethodSource;
import com.borland.jbuilder.jot.JotReturn;
import com.borland.jbuilder.jot.JotTry;
import com.borland.jbuilder.jot.JotVariableDeclaration;
import com.borland.jbuilder.server.EjbService;
import com.borland.jbuilder.server.Server;
import com.borland.jbuilder.wizard.ejbclient.EjbTestClientState;

import java.lang.reflect.Modifier;
import java.util.Arrays;

public class JonasEjbService extends EjbService {

    /**
     * There are six entries here, and their order does not matter because supportsFeature scans
     * the whole list with contains.
     */
    private static Feature[] serviceEjbFeature = new Feature[] {
        Feature.EJB_1_1,
        Feature.EJB_2_0,
        Feature.CMP_1x_RELATIONS,
        Feature.COLLECTION_MULTI_OBJECT_FINDERS,
        Feature.MINIMAL_JARS,
        Feature.PRIMITIVE_PRIMARY_KEYS};

    public JonasEjbService(Server server) {
        super(server);
    }

    /**
     * Every call returns the same array instance, so any change a caller makes to its elements
     * also changes what supportsFeature answers later.
     */
    protected com.borland.jbuilder.server.Feature[] getFeatures() {
        return serviceEjbFeature;
    }

    /**
     * Answers true only for a feature that appears in the array returned by getFeatures.
     */
    public boolean supportsFeature(Feature feature) { return Arrays.asList(getFeatures()).contains(feature); }

    /* Utility method that will add source to the class being generated that creates and returns an
     * initial context. This can be done in several different ways so we simply buffer all the
     * different ways it can be done.
     *
     * @param itsState The state object that provides information about how to initialize the method.
     * @param itsClassSource The class being generated.
     * @return The name of the method that is generated to return the initial context.
     */
    public String createClientGetInitialContext(EjbTestClientState itsState, JotClassSource itsClassSource) {
        // The caller receives this fixed name back and uses it to refer to the generated method
        // from other generated code.
        String theMethodSourceName = "getInitialContext";
        JotMethodSource theGetInitialContextSource = itsClassSource.addMethod(null, false, "Context", theMethodSourceName);
        itsClassSource.addBlankLine(theGetInitialContextSource, true);
        theGetInitialContextSource.setModifiers(Modifier.PRIVATE);
        // The generated catch block rethrows the caught Exception, so the generated method must
        // declare it or the generated class will not compile.
        theGetInitialContextSource.addThrowSpecifier(null, false, "Exception");

        JotCodeBlock theCodeBlock = theGetInitialContextSource.getCodeBlock();
        // The Properties type name is resolved against the file that declares the generated class,
        // not written out as a hard-coded string.
        JotVariableDeclaration theProperties = theCodeBlock.addVariableDeclaration(null, false,
                                                                              itsState.getMinimalClassType("java.util.Properties",
                                                                              itsClassSource.
            getDeclaringFile()),
                                                                              "properties");
        // The variable is declared before the try and set to null in the generated code; the try
        // block then assigns it and fills it.
        theProperties.setInitializer("null");
        // This declares exactly one catch clause, for Exception, and the code further down reads
        // it back as element 0 of getCatches.
        JotTry theTry = theCodeBlock.addTryStatement(null, false, new String[] {
                                                "Exception e"}, false);

        JotCodeBlock theTryBlock = theTry.getCodeBlock();
        theTryBlock.addStatement(null, false, "properties = new Properties()");
        theTryBlock.addComment(null, false, 1,
                             " By default JRMP, if it is not this protocol choose another");
        theTryBlock.addStatement(null, false,
                               "properties.put(\"java.naming.factory.initial\", "
                               + "\"com.sun.jndi.rmi.registry.RegistryContextFactory\")");
        theTryBlock.addStatement(null, false,
                               "properties.put(\"java.naming.provider.url\", \"rmi://localhost:1099\")");
        JotComment theComment = theTryBlock.addComment(null, false, 1,
                                                     " If protocol used is JEREMIE, decomment these lines");
        // A blank line goes next to each protocol heading comment so that the three protocol
        // sections stay visually separate in the generated source.
        theTryBlock.addBlankLine(theComment, true);
        theTryBlock.addComment(null, false, 1,
                             " properties.put(\"java.naming.factory.initial\", "
                             + "\"org.objectweb.jeremie.libs.services.registry.jndi.JRMIInitialContextFactory\")");
        theTryBlock.addComment(null, false, 1,
                             " properties.put(\"java.naming.provider.url\", \"jrmi://localhost:2000\")");
        theComment = theTryBlock.addComment(null, false, 1,
                                          " If protocol used is IIOP, decomment these lines");
        theTryBlock.addBlankLine(theComment, true);
        theTryBlock.addComment(null, false, 1,
                             " properties.put(\"java.naming.factory.initial\", "
                             + "\"org.objectweb.carol.jndi.iiop.IIOPReferenceContextWrapperFactory\")");
        theTryBlock.addComment(null, false, 1,
                             " properties.put(\"java.naming.provider.url\", \"iiop://localhost:2001\")");
        // The return is the last statement of the try, so on success the generated method builds a
        // new InitialContext from the properties it has just filled.
        JotReturn theReturn = theTryBlock.addReturnStatement(null, false, "new InitialContext(properties)");
        theTryBlock.addBlankLine(theReturn, true);
        JotCatch[] theCatchArray = theTry.getCatches();
        // Element 0 is the single Exception clause declared when the try statement was added.
        JotCatch theCatch = theCatchArray[0];
        JotCodeBlock theCatchBlock = theCatch.getCodeBlock();
        // The generated handler prints a message and then rethrows, so a failed lookup still
        // reaches whoever called the generated method.
        theCatchBlock.addStatement(null, false, "System.out.println(\"Error while creating initial context\")");
        theCatchBlock.addStatement(null, false, "throw e");
        return theMethodSourceName;
    }
}
