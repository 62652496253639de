/* Stand-in for the host IDE's OpenTools API (not the real IDE): a bean as the EJB designer shows it. */
package com.borland.jbuilder.enterprise.ejb;

import com.borland.enterprise.xml.api.IEnterpriseBean;
import com.borland.enterprise.xml.api.IEntityBean;

/**
 * A bean of the EJB designer.
 */
public class EjbReference {

    private IEnterpriseBean m_Bean;

    /** The designer's reference to the bean. */
    public EjbReference(IEnterpriseBean p_Bean) {
        m_Bean = p_Bean;
    }

    /** @return true for an entity bean */
    public boolean isEntityBean() {
        return m_Bean instanceof IEntityBean;
    }
}
