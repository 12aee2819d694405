/*
 * Declares the contract for certificate applications on top of the MyBatis-Plus generic service.
 * It covers bulk deletion by id, sliced querying bounded by an export limit, and updating the
 * basic fields. It also covers copying an application and producing Word application books for two
 * certificate categories, each with a flag for registration or review use. It also gathers
 * information for several ids and reads a file by key into a target path.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.module.BizApplicationBasicModule;
import jnpf.application.pagination.BizCertificateApplicationPagination;

/**
 * 证书申请表
 *
 */
public interface BizCertificateApplicationService extends IService<BizCertificateApplicationEntity> {
    /**
     * Removes several applications by id in one call; the signature lets the implementation's
     * failures reach the caller as checked exceptions.
     */
    boolean deleteByIds(List<String> applicationIds) throws Exception;
    List<BizCertificateApplicationEntity> sliceQueryApplication(BizCertificateApplicationPagination pagination, Integer exportLimit);
    boolean updateApplicationBasicById(BizApplicationBasicModule entity);

    /**
     * 复制申请数据
     * @param entity
     * @return
     * @throws Exception
     */
    BizCertificateApplicationEntity copyApplicationData(BizCertificateApplicationEntity entity) throws Exception;

    /**
     * 生成 word申请表
     * @param entity
     * @param isRegister(登记使用还是审核使用)
     * @return
     * @throws Exception
     */
    Map<String, Object> createApplicationBookOfJg(BizCertificateApplicationEntity entity,boolean isRegister) throws Exception;
    /**
     * Second book generator with the same inputs as createApplicationBookOfJg, including the
     * registration-or-review flag, returning its result as a map.
     */
    Map<String, Object> createApplicationBookOfJcYz(BizCertificateApplicationEntity entity,boolean isRegister) throws Exception;

    /**
     * 根据IDs获取申请表的信息
     * @param ids
     * @return
     */
    Map<String, Object> getApplicationInfo(List<String> ids);

    /**
     * 根据key获取
     * @param map
     * @param tarPath
     * @return
     */
    String readFile(Map map, String tarPath);
}
