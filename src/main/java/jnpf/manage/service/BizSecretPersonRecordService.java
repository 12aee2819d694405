package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizSecretPersonRecord;
import jnpf.manage.module.BizSecretPersonRecordModule;
import jnpf.manage.pagination.BizSecretPersonRecordPagination;

/**
 * 涉密人员记录
 */
public interface BizSecretPersonRecordService extends IService<BizSecretPersonRecord> {

/**
 * 保密管理 - 涉密人员（分页）
 */
List<BizSecretPersonRecord> sliceQueryBizSecretPersonRecord(BizSecretPersonRecordPagination pagination);

/**
 * 保存/修改 - 涉密人员
 */
BizSecretPersonRecord insertBizSecretPersonRecord(BizSecretPersonRecordModule bizSecretPersonRecord) throws Exception;

/**
 * 保存/修改 - 密评
 */
BizSecretPersonRecord updateBizSecretPersonRecord(BizSecretPersonRecordModule bizSecretPersonRecord) throws Exception;

/**
 * 导入模板某一页数据 - 密评
 */
void importSMExcel(BizSecretPersonRecord bizSecretPersonRecord) throws Exception;

/**
 * 导入模板某一页数据 - 脱密
 */
void importTMExcel(BizSecretPersonRecord bizSecretPersonRecord) throws Exception;

/**
 * 查询 - 涉密人员详情
 */
BizSecretPersonRecord queryDetail(String id);

/**
 * 导入
 */
String readFile(Map map, String address) throws Exception;
}
