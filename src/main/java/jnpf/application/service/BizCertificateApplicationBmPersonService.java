/*
 * Service contract for personnel rows of a system or business module within a certificate
 * application. It offers lookup and deletion by one or many application ids, plus save-or-update
 * from a submitted module object, all on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmPersonEntity;
import jnpf.application.module.BizCertificateApplicationBmPersonModule;

/**
 * 系统{业务模块}人员
 */
public interface BizCertificateApplicationBmPersonService extends IService<BizCertificateApplicationBmPersonEntity> {

    List<BizCertificateApplicationBmPersonEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    /**
     * List form of the single-id delete, for clearing several applications in one call.
     */
    boolean deleteByApplicationIds(List<String> applicationIds);

    /**
     * 处理保存或者修改数据
     * @param info 提交数据
     * @return boolean
     */
    boolean insertOrUpdateCertificateByApplicationId(BizCertificateApplicationBmPersonModule info);
}
