package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizCertificateChange;
import jnpf.manage.module.BizCertificateChangeModule;
import jnpf.manage.pagination.BizCertificateChangeServicePagination;
import jnpf.util.FileVo;

/**
 * 证书变更
 */
public interface BizCertificateChangeService extends IService<BizCertificateChange> {

/**
 * 运营管理 - 证书变更（分页）
 */
List<BizCertificateChange> sliceQueryBizCertificateChange(BizCertificateChangeServicePagination pagination);

/**
 * 新增
 */
Boolean insert(BizCertificateChangeModule bizCertificateChange);

/**
 * 保存/修改
 */
Boolean update(BizCertificateChangeModule bizCertificateChange);

/**
 * 生成报告
 */
FileVo createFile(BizCertificateChangeModule bizCertificateChange) throws Exception;

/**
 * 导入
 */
String readFile(Map map, String tarPath) throws Exception;

}
