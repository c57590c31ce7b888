// Stand-in for the host's ExclusionListVO: one product of an update task's list, checked or not.
package com.zenrivio.epo.repositorymgmt.model;

public class ExclusionListVO
{
    private String m_productId;
    private String m_productDescription;
    private boolean m_checked;

    public String getProductId() { return m_productId; }
    public void setProductId(String productId) { m_productId = productId; }
    public String getProductDescription() { return m_productDescription; }
    public void setProductDescription(String productDescription) { m_productDescription = productDescription; }
    public boolean getChecked() { return m_checked; }
    public void setChecked(boolean checked) { m_checked = checked; }
}
