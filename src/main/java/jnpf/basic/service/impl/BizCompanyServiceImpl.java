/*
 * Keeps the single current-company record and imports it together with its addresses and
 * attachments. queryCurrentCompany requires the table to hold exactly one row. readFile parses
 * JSON strings from a map and updates that row or inserts a new one. It then upserts addresses and
 * attachments, pointing each attachment at the company id and a file under the given path. insert
 * and deleteById go through the injected mapper directly.
 */
package jnpf.basic.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.entity.BizCompanyAddressEntity;
import jnpf.basic.entity.BizCompanyEntity;
import jnpf.basic.mapper.BizCompanyMapper;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.service.BizCompanyAddressService;
import jnpf.basic.service.BizCompanyService;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 当前单位信息表 服务实现类
 * </p>
 *
 */
@Service
public class BizCompanyServiceImpl extends ServiceImpl<BizCompanyMapper, BizCompanyEntity> implements BizCompanyService {
	@Resource
	private BizCompanyMapper bizCompanyMapper;
	@Resource
	private BizCompanyAddressService bizCompanyAddressService;
	@Resource
	private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

	@Override
	public BizCompanyEntity queryCurrentCompany() throws Exception {
		// Reads every row and throws unless the count is exactly one, so both an empty table and
		// duplicate rows fail.
		List<BizCompanyEntity> list = this.list();
		if (list != null && list.size() == 1) {
			return list.get(0);
		} else {
			throw new Exception("获取单位信息出错，请联系管理员！");
		}
	}

	@Override
	public BizCompanyEntity insert(BizCompanyEntity bizCompany) {
		bizCompanyMapper.insert(bizCompany);
		return bizCompany;
	}

	@Override
	public boolean deleteById(String id) {
		return bizCompanyMapper.deleteById(id) > 0;
	}

	@Override
	public String readFile(Map map, String tarPath) throws Exception {
		// Expects the keys "data", "addr" and "attachment", each holding JSON text, and a missing
		// key fails at toString. A message is returned only when the company JSON parses to null;
		// a successful import returns null.
		String data = map.get("data").toString();
		BizCompanyEntity bizCompanyEntity = JSONUtil.toBean(data, BizCompanyEntity.class);
		if (bizCompanyEntity == null) {
			return "文件数据错误，上传失败";
		} else {
			String companyId = "";
			//获取当前单位信息，只能有一个
			List<BizCompanyEntity> companies = this.list();
			if (companies != null && companies.size() == 1) {
				//如果单位基础信息已经有值，那么就根据id覆盖
				BizCompanyEntity current = this.queryCurrentCompany();
				companyId = current.getId();
				BeanUtil.copyProperties(bizCompanyEntity, current);
				current.setId(companyId);
				updateById(current);
			} else {
				// With zero or several rows, the imported company is inserted and its own id is
				// used.
				baseMapper.insert(bizCompanyEntity);
				companyId = bizCompanyEntity.getId();
			}
			//单位地址信息
			String addr = map.get("addr").toString();
			List<BizCompanyAddressEntity> bizCompanyAddressEntities = JSONUtil.toList(addr, BizCompanyAddressEntity.class);
			// Addresses are upserted exactly as parsed, with no link set to companyId.
			bizCompanyAddressService.saveOrUpdateBatch(bizCompanyAddressEntities);

			//单位附件信息数据导入
			String attachment = map.get("attachment").toString();
			List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
			if (!CollectionUtils.isEmpty(bizCertificateManageAttachments)) {
				//重写业务表id然后写入path
				for (BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments) {
					bizCertificateManageAttachment.setBizId(companyId);
					// tarPath is joined directly with id and extension: tarPath "/up/", id "a1"
					// and extension "pdf" give "/up/a1.pdf". tarPath therefore needs a trailing
					// separator.
					bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
				}
				bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
			}
		}
		return null;
	}
}
