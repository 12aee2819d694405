package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizCertificate;
import jnpf.manage.module.BizCertificateModule;
import jnpf.manage.pagination.BizCertificatePagination;

/**
 * 证书
 */
public interface BizCertificateService extends IService<BizCertificate> {

    /**
     * 运营管理 - 证书列表（分页）
     */
    List<BizCertificate> sliceQueryBizCertificate(BizCertificatePagination pagination, Integer type);

    /**
     * 结果判定
     */
    Boolean judge(String id, String certificateType, String certificateGrade, String certificateBusinessTypes);

    /**
     * 新增/编辑 - 证书
     */
    Boolean insert(BizCertificateModule bizCertificateModule) throws Exception;

    /**
     * 查询 - 根据证书编号和发证日期
     */
    BizCertificate queryBizCertificate(String certificateCode, Date issueDate);

    /**
     * 导入
     */
    String readFile(Map map, String tarPath);
}
