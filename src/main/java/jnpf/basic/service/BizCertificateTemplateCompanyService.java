/*
 * Declares a service for company certificate templates. It adds a list query and three ways to
 * produce output from a TemplateData: a file whose location comes back as a String, an in-memory
 * ByteArrayOutputStream, or an InputStream. All three output methods are declared to throw
 * Exception.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import jnpf.basic.entity.BizCertificateTemplateCompany;
import jnpf.basic.pagination.BizCertificateTemplateCompanyPagination;
import jnpf.basic.vo.TemplateData;

public interface BizCertificateTemplateCompanyService extends IService<BizCertificateTemplateCompany> {
    /**
     * 列表
     *
     * @param bizCertificateTemplateCompanyPagination
     * @return
     */
    List<BizCertificateTemplateCompany> sliceQueryBizCertificateTemplateCompany(BizCertificateTemplateCompanyPagination bizCertificateTemplateCompanyPagination);


    String createFileByPath(TemplateData templateData) throws Exception;

    ByteArrayOutputStream createFileByOutputStream(TemplateData templateData) throws Exception;

    InputStream createTemplate(TemplateData templateData) throws Exception;

}
