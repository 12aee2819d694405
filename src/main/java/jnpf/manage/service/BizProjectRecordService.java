package jnpf.manage.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.manage.entity.BizProjectRecord;
import jnpf.manage.pagination.ProjectRecordPagination;

/**
 * 项目台账
 */
public interface BizProjectRecordService extends IService<BizProjectRecord> {

/**
 * 运营管理 - 核销记录
 */
List<BizProjectRecord> sliceQueryProjectRecord(ProjectRecordPagination pagination);

/**
 * 导入
 */
String readFile(Map map, String tarPath) throws Exception;

}
