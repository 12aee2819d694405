package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizCertificateCancellation;
import jnpf.manage.pagination.BizCertificateCancellationPagination;

/**
 * 证书
 */
public interface BizCertificateCancellationService extends IService<BizCertificateCancellation> {

/**
 * 运营管理 - 证书注销（分页）
 */
List<BizCertificateCancellation> sliceQueryBizCertificateCancellation(BizCertificateCancellationPagination pagination, Integer type);

/**
 * 运营管理 - 证书注销（单个查询）
 */
BizCertificateCancellation queryById(String id);

/**
 * 导入
 */
String readFile(Map map, String address) throws Exception;

}
