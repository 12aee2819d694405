/*
 * A reminder configuration service that adds one unpaged list query taking a
 * RemindConfigPagination.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.basic.entity.BizRemindConfigEntity;
import jnpf.basic.pagination.RemindConfigPagination;

public interface BizRemindConfigService extends IService<BizRemindConfigEntity> {

    List<BizRemindConfigEntity> sliceQueryRemindConfigNoPage(RemindConfigPagination pagination);
}
