/* Stand-in for the host IDE's OpenTools API (not the real IDE): a project's server settings. */
package com.borland.jbuilder.server;

/**
 * The server settings of a project.
 */
public class ProjectServerModel {
}
