/*
 * Keeps registration records of people in sensitive posts: a paged search with keyword, name,
 * phone and date filters; insert and update of a record with its attachments; rebuilding the
 * record's detail rows from two kinds of spreadsheet attachment; single lookup; and bulk loading
 * from a JSON map. Insert and update first save the record and its attachment rows, then call
 * importSMExcel and importTMExcel, which find those attachments by the record id. That order
 * matters, because the imports only see attachments already saved under that id. On update,
 * existing detail rows are deleted before re-import, so details always mirror the current
 * spreadsheets.
 */
package jnpf.manage.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.manage.entity.BizSecretPersonRecord;
import jnpf.manage.entity.BizSecretPersonRecordDetail;
import jnpf.manage.enums.FileType;
import jnpf.manage.excel.SmTemplate;
import jnpf.manage.excel.TmTemplate;
import jnpf.manage.mapper.BizSecretPersonRecordMapper;
import jnpf.manage.module.BizSecretPersonRecordModule;
import jnpf.manage.pagination.BizSecretPersonRecordPagination;
import jnpf.manage.service.BizSecretPersonRecordDetailService;
import jnpf.manage.service.BizSecretPersonRecordService;
import jnpf.util.DateUtil;
import jnpf.util.ExcelUtil;
import jnpf.util.FilePathUtil;
import jnpf.util.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 敏感岗位涉密人员登记表
 */
@Service
public class BizSecretPersonRecordServiceImpl extends ServiceImpl<BizSecretPersonRecordMapper, BizSecretPersonRecord> implements BizSecretPersonRecordService {

    /**
     * Stores the detail rows parsed from the spreadsheets and deletes them on update.
     */
    @Autowired
    private BizSecretPersonRecordDetailService bizSecretPersonRecordDetailService;
    /**
     * Saves, deletes and looks up attachment rows keyed by record id, business type and file type.
     */
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    @Autowired
    @Lazy
    private BizSecretPersonRecordService bizSecretPersonRecordService;

    /**
     * 分页查询
     *
     * @param pagination 分页条件
     * @return 分页数据
     */
    @Override
    public List<BizSecretPersonRecord> sliceQueryBizSecretPersonRecord(BizSecretPersonRecordPagination pagination) {
        // Builds the filters one by one; any filter whose input is blank adds no condition.
        QueryWrapper<BizSecretPersonRecord> queryWrapper = new QueryWrapper<>();
        if(!StringUtil.isEmpty(pagination.getKeyword())){
            // The keyword is wrapped in its own and(...) group so its OR over name and phone does
            // not combine loosely with the conditions added after it.
            queryWrapper.and(q -> {
                q.like("f_Record_Person", pagination.getKeyword()).or().like("f_Record_Person_Tel", pagination.getKeyword());
            });
        }
        if (StringUtil.isNotBlank(pagination.getRecordPerson())) {
            queryWrapper.lambda().like(BizSecretPersonRecord::getRecordPerson, pagination.getRecordPerson());
        }
        if (StringUtil.isNotBlank(pagination.getRecordPersonTel())) {
            queryWrapper.lambda().like(BizSecretPersonRecord::getRecordPersonTel, pagination.getRecordPersonTel());
        }
        List<Date> applicationDates = pagination.getApplicationDates();
        if (applicationDates != null && applicationDates.size() != 0) {
            // The first date is a lower bound on the application date, and it is skipped when
            // null.
            Date startDate = applicationDates.get(0);
            queryWrapper.lambda().ge(startDate != null ,BizSecretPersonRecord::getApplicationDate,startDate);
            if (applicationDates.size() > 1 && applicationDates.get(1) != null) {
                // The end day is formatted to a day string and given " 23:59:59", so records from
                // any time on that last day still match the upper bound.
                String endDate = DateUtil.daFormat(applicationDates.get(1));
                queryWrapper.lambda().le(endDate != null ,BizSecretPersonRecord::getApplicationDate,endDate + " 23:59:59");
            }
        }
        String sid = pagination.getSidx();
        String sort = pagination.getSort().toLowerCase();
        String fieldName = "";
        // 排序字段直接拼入SQL，只接受字母、数字和下划线
        if (StringUtils.hasText(sort) && StringUtils.hasText(sid) && sid.matches("\\w+")) {
            // The sort field is mapped to a column: creatorTime becomes F_CREATORTIME; any other
            // name becomes F_ plus its underscore form.
            if (StringUtil.matches(sid, "creatorTime")) {
                fieldName = "F_CREATORTIME";
            } else {
                fieldName = "F_" + StringUtil.toUnderScoreCase(sid);
            }
        } else {
            // With no usable sort order or field, results fall back to newest creator time first.
            sort = "desc";
            fieldName = "F_CREATORTIME";
        }
        // Only an exact "asc" sorts ascending; any other value sorts descending.
        queryWrapper = "asc".equals(sort) ? queryWrapper.orderByAsc(fieldName) : queryWrapper.orderByDesc(fieldName);
        Page<BizSecretPersonRecord> page = new Page<>(pagination.getCurrentPage(), pagination.getPageSize());
        IPage<BizSecretPersonRecord> data = this.baseMapper.sliceQueryBizSecretPersonRecord(page, queryWrapper);
        // setData stores the page's rows and the total count on the pagination object and returns
        // the rows.
        return pagination.setData(data.getRecords(), page.getTotal());
    }

    /**
     * 插入一条记录
     *
     * @param bizSecretPersonRecordModule 实体对象
     */
    @Override
    @Transactional
    public BizSecretPersonRecord insertBizSecretPersonRecord(BizSecretPersonRecordModule bizSecretPersonRecordModule) throws Exception {
        // Only the application date, person and phone are copied from the module; the insert fills
        // in the record id used below.
        BizSecretPersonRecord bizSecretPersonRecord = new BizSecretPersonRecord();
        bizSecretPersonRecord.setApplicationDate(bizSecretPersonRecordModule.getApplicationDate());
        bizSecretPersonRecord.setRecordPerson(bizSecretPersonRecordModule.getRecordPerson());
        bizSecretPersonRecord.setRecordPersonTel(bizSecretPersonRecordModule.getRecordPersonTel());
        this.baseMapper.insert(bizSecretPersonRecord);
        List<BizAttachmentModule> bizAttachmentModuleList = bizSecretPersonRecordModule.getBizAttachmentModuleList();
        // Binds each incoming attachment to the new record id and the SMRYBA business type, so the
        // import methods can find them later.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizSecretPersonRecord.getId(), ManageBusinessTypeEnum.SMRYBA.getCode());
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        // Attachment ids the client marked for deletion are removed only when the list is
        // non-empty.
        if(!CollectionUtils.isEmpty(bizSecretPersonRecordModule.getDeleteAttachmentsIds())) {
            bizCertificateManageAttachmentService.removeBatchByIds(bizSecretPersonRecordModule.getDeleteAttachmentsIds());
        }
        // 按名单附件导入明细
        bizSecretPersonRecordService.importSMExcel(bizSecretPersonRecord);
        bizSecretPersonRecordService.importTMExcel(bizSecretPersonRecord);
        return bizSecretPersonRecord;
    }

    /**
     * 更新一条记录
     *
     * @param bizSecretPersonRecordModule 实体对象
     */
    @Override
    public BizSecretPersonRecord updateBizSecretPersonRecord(BizSecretPersonRecordModule bizSecretPersonRecordModule) throws Exception {
        // Fails fast on a null module or blank id before any read or write.
        Assert.notNull(bizSecretPersonRecordModule, "数据不能为空");
        String id =  bizSecretPersonRecordModule.getId();
        Assert.hasText(id, "id不能为空！");
        BizSecretPersonRecord bizSecretPersonRecord =  this.baseMapper.selectById(id);
        bizSecretPersonRecord.setApplicationDate(bizSecretPersonRecordModule.getApplicationDate());
        bizSecretPersonRecord.setRecordPerson(bizSecretPersonRecordModule.getRecordPerson());
        bizSecretPersonRecord.setRecordPersonTel(bizSecretPersonRecordModule.getRecordPersonTel());
        // Only the three editable fields are overwritten on the loaded record before updating it
        // by id.
        this.baseMapper.updateById(bizSecretPersonRecord);
        List<BizAttachmentModule> bizAttachmentModuleList = bizSecretPersonRecordModule.getBizAttachmentModuleList();
        // Same attachment handling as insert: incoming attachments are saved or updated under this
        // record id, then the listed ids are deleted.
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizSecretPersonRecord.getId(), ManageBusinessTypeEnum.SMRYBA.getCode());
        bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        if(!CollectionUtils.isEmpty(bizSecretPersonRecordModule.getDeleteAttachmentsIds())) {
            bizCertificateManageAttachmentService.removeBatchByIds(bizSecretPersonRecordModule.getDeleteAttachmentsIds());
        }
        // 明细按当前名单附件重新导入
        bizSecretPersonRecordDetailService.remove(new QueryWrapper<BizSecretPersonRecordDetail>().lambda().eq(BizSecretPersonRecordDetail::getRecordId, id));
        // The detail rows were just cleared, so these two calls rebuild them from scratch.
        bizSecretPersonRecordService.importSMExcel(bizSecretPersonRecord);
        bizSecretPersonRecordService.importTMExcel(bizSecretPersonRecord);
        return bizSecretPersonRecord;
    }

    /**
     * 导入涉密人员名单明细
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importSMExcel(BizSecretPersonRecord bizSecretPersonRecord) throws Exception {
        // Looks up the record's SMRYBA attachments with the SMRY file type; each matching file is
        // read as a separate spreadsheet.
        List<String> bizIds = new ArrayList<>();
        bizIds.add(bizSecretPersonRecord.getId());
        List<BizCertificateManageAttachment> smAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(bizIds,ManageBusinessTypeEnum.SMRYBA.getCode(), FileType.SMRY.getCode());
        for (BizCertificateManageAttachment certificateManageAttachment : smAttachment) {
            String path = FilePathUtil.getFilePath("biz");
            // The stored file URL is resolved under the "biz" file directory, and a path escaping
            // it throws an IOException.
            File file = resolveInBase(path, certificateManageAttachment.getFileUrl());
            if (file == null) {
                throw new Exception("读取涉密人员名单失败");
            }
            List<SmTemplate> employeeModels;
            try (FileInputStream in = new FileInputStream(file)) {
                // try-with-resources closes the stream even when parsing fails.
                employeeModels = ExcelUtil.importExcel(in, 4, 1, 0, SmTemplate.class);
            }
            List<BizSecretPersonRecordDetail> bizSecretPersonRecordDetails = new ArrayList<>();
            for (SmTemplate smTemplate : employeeModels) {
                // Rows without an ID card number are skipped, which also drops blank trailing
                // rows.
                if(StringUtil.isEmpty(smTemplate.getIdCard())){
                    continue;
                }
                boolean card = isCard(smTemplate.getIdCard());
                if(!card){
                    // A single invalid ID card aborts the whole import; with rollbackFor =
                    // Exception.class the transaction rolls back all details saved in it.
                    throw new Exception(smTemplate.getIdCard() + "身份证不合法");
                }
                BizSecretPersonRecordDetail bizSecretPersonRecordDetail = new BizSecretPersonRecordDetail();
                // Fields with matching names are copied from the row to the detail entity.
                BeanUtil.copyProperties(smTemplate, bizSecretPersonRecordDetail);
                // The check reads the copied value; when a work date is present it is rewritten in
                // the day format from the template's value.
                if(!StringUtil.isEmpty(bizSecretPersonRecordDetail.getWorkDate())){
                    bizSecretPersonRecordDetail.setWorkDate(DateUtil.daFormat(smTemplate.getWorkDate()));
                }
                bizSecretPersonRecordDetail.setRecordId(bizSecretPersonRecord.getId());
                // The bizType message separates these rows from the BDRY rows that importTMExcel
                // writes into the same detail table.
                bizSecretPersonRecordDetail.setBizType(FileType.SMRY.getMessage());
                bizSecretPersonRecordDetails.add(bizSecretPersonRecordDetail);
            }
            // Saved once per spreadsheet, so each file's rows are written as one batch.
            bizSecretPersonRecordDetailService.saveOrUpdateBatch(bizSecretPersonRecordDetails);
        }
    }

    /**
     * Same flow as importSMExcel but for attachments with the BDRY file type parsed as TmTemplate,
     * without the work-date reformatting.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void importTMExcel(BizSecretPersonRecord bizSecretPersonRecord) throws Exception {
        List<String> bizIds = new ArrayList<>();
        bizIds.add(bizSecretPersonRecord.getId());
        List<BizCertificateManageAttachment> tmAttachment = bizCertificateManageAttachmentService.getBizCertificateManageAttachment(bizIds,ManageBusinessTypeEnum.SMRYBA.getCode(), FileType.BDRY.getCode());
        for (BizCertificateManageAttachment certificateManageAttachment : tmAttachment) {
            String path = FilePathUtil.getFilePath("biz");
            File file = resolveInBase(path, certificateManageAttachment.getFileUrl());
            List<TmTemplate> employeeModels;
            try (FileInputStream in = new FileInputStream(file)) {
                employeeModels = ExcelUtil.importExcel(in, 4, 1, 0, TmTemplate.class);
            }
            List<BizSecretPersonRecordDetail> bizSecretPersonRecordDetails = new ArrayList<>();
            for (TmTemplate tmTemplate : employeeModels) {
                if(StringUtil.isEmpty(tmTemplate.getIdCard())){
                    continue;
                }
                boolean card = isCard(tmTemplate.getIdCard());
                if(!card){
                    // As in importSMExcel, an invalid ID card throws and rolls back the
                    // transaction.
                    throw new Exception(tmTemplate.getIdCard() + "身份证不合法");
                }
                BizSecretPersonRecordDetail bizSecretPersonRecordDetail = new BizSecretPersonRecordDetail();
                BeanUtil.copyProperties(tmTemplate, bizSecretPersonRecordDetail);
                bizSecretPersonRecordDetail.setRecordId(bizSecretPersonRecord.getId());
                bizSecretPersonRecordDetail.setBizType(FileType.BDRY.getMessage());
                bizSecretPersonRecordDetails.add(bizSecretPersonRecordDetail);
            }
            bizSecretPersonRecordDetailService.saveOrUpdateBatch(bizSecretPersonRecordDetails);
        }
    }

    @Override
    public BizSecretPersonRecord queryDetail(String id) {
        // Rejects a blank id before handing it to the mapper's queryDetail.
        Assert.hasText(id, "id不能为空！");
        return this.baseMapper.queryDetail(id);
    }

    /**
     * Expects JSON strings under "data", "personRecordDetail" and "attachment". Returns a message when data holds no
     * records and null on success.
     */
    @Override
    public String readFile(Map map, String tarPath) {
        // Each of the three entries is read with toString(), so the map must contain all three
        // keys.
        String data = map.get("data").toString();
        List<BizSecretPersonRecord> bizSecretPersonRecords = JSONUtil.toList(data, BizSecretPersonRecord.class);
        // Returns early, before anything is written, when the data array is empty; details and
        // attachments are only saved after records.
        if(CollectionUtil.isEmpty(bizSecretPersonRecords)) {
            return "文件数据错误，上传失败";
        }
        // Records, details and attachments are all saved with saveOrUpdateBatch, so entries whose
        // ids already exist are updated.
        saveOrUpdateBatch(bizSecretPersonRecords);
        bizSecretPersonRecordDetailService.saveOrUpdateBatch(JSONUtil.toList(map.get("personRecordDetail").toString(), BizSecretPersonRecordDetail.class));
        String attachment = map.get("attachment").toString();
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = JSONUtil.toList(attachment, BizCertificateManageAttachment.class);
        if(!CollectionUtils.isEmpty(bizCertificateManageAttachments)){
            for(BizCertificateManageAttachment bizCertificateManageAttachment : bizCertificateManageAttachments){
                // Each attachment's URL is rebuilt as tarPath + id + "." + extension, e.g. id a1
                // with extension pdf becomes tarPath + "a1.pdf".
                bizCertificateManageAttachment.setFileUrl(tarPath + bizCertificateManageAttachment.getId() + "." + bizCertificateManageAttachment.getFileExtension());
            }
            bizCertificateManageAttachmentService.saveOrUpdateBatch(bizCertificateManageAttachments);
        }
        return null;
    }

    /**
     * Canonicalizing both paths resolves "." and ".." segments and symbolic links before comparing
     * them.
     */
    private static File resolveInBase(String base, String relative) throws IOException {
        File baseDir = new File(base).getCanonicalFile();
        // base and relative are concatenated as strings, so any separator between them has to come
        // from base or relative.
        File file = new File(base + relative).getCanonicalFile();
        // Path.startsWith compares whole path components, so a relative path such as "../x" that
        // climbs above the base directory fails this check and throws.
        if (!file.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("文件路径不合法");
        }
        return file;
    }

    /**
     * Checks an 18-character ID number: the first 17 characters are weighted and summed, sum % 11
     * picks a character from m, and that character must equal the 18th.
     */
    public static boolean isCard(String cardNumber) {
        // 校验长度
        if (cardNumber.length() != 18) {
            return false;
        }
        // 前17位加权求和
        int sum = 0;
        int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
        // Each character is turned into its digit value by subtracting '0'.
        for (int i = 0; i < weight.length; i++) {
            int n = cardNumber.charAt(i) - '0';
            int w = weight[i];
            sum += w * n;
        }

        // 获取校验码
        int index = sum % 11;
        // A remainder of 2 maps to 'X'. For the number in main the weighted sum is 126, 126 % 11 =
        // 5, m.charAt(5) is '7', which matches its last character.
        String m = "10X98765432";
        return m.charAt(index) == cardNumber.charAt(17);
    }

    /**
     * Runs isCard on a fixed number and prints the result, which is true per the sum worked out
     * above.
     */
    public static void main(String[] args) {
        boolean card = isCard("110101199001011237");
        System.out.println(card);
    }


}
