/*
 * Maps one row of the biz_company table to a Java object for MyBatis-Plus, with each field bound
 * by @TableField to a named column, so field names and column names can differ. The fields hold a
 * company's names, contacts, listing status, registered address, headcounts and capital figures.
 * All of them are strings except companyCreatedDate, personNum and personSmNum, so amounts such as
 * zcZj and gdZc are stored and returned as text. Swagger's ApiModelProperty labels describe each
 * field in the generated API documentation. companyCreatedDate is the only field with a fixed
 * format: yyyy-MM-dd both in JSON bodies and in request parameters that Spring binds.
 */
package jnpf.basic.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import jnpf.util.entity.BaseEntity;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates the getters, setters, toString, equals and hashCode. Because callSuper is not
 * set, equals and hashCode compare only the fields declared in this class and ignore those
 * inherited from BaseEntity. The column names in the annotations below mix upper and lower case,
 * so any rename must match the table's column names as the database resolves them.
 */
@Data
@TableName("biz_company")
@ApiModel("BizCompanyEntity")
public class BizCompanyEntity  extends BaseEntity {
	/**
	 * Fixes the Java serialization version so that serialized instances stay readable after
	 * compatible edits. Changing this value makes previously serialized objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -73510946722549314L;
	/**
	 * 单位名称
	 */
	@ApiModelProperty(value = "单位名称")
	@TableField(value = "f_name")
	private String name;
	/**
	 * 单位简称
	 */
	@ApiModelProperty(value = "单位简称")
	@TableField(value = "f_jc")
	private String jc;
	/**
	 * 单位曾用名称
	 */
	@ApiModelProperty(value = "单位曾用名")
	@TableField(value = "f_name_used_before")
	private String nameUsedBefore;
	/**
	 * 法定代表人
	 */
	@ApiModelProperty(value = "法定代表人")
	@TableField(value = "f_legal_person")
	private String legalPerson;
	/**
	 * 法定代表人联系电话
	 */
	@ApiModelProperty(value = "法定代表人联系方式")
	@TableField(value = "f_legal_person_tel")
	private String legalPersonTel;
	/**
	 * 统一社会信用代码
	 */
	@ApiModelProperty(value = "统一社会信用代码")
	@TableField(value = "f_social_credit_code")
	private String socialCreditCode;
	/**
	 * 联系人
	 */
	@ApiModelProperty(value = "单位联系人")
	@TableField(value = "f_company_tel_person")
	private String companyTelPerson;
	/**
	 * 联系电话
	 */
	@ApiModelProperty(value = "单位联系电话")
	@TableField(value = "f_company_tel")
	private String companyTel;
	/**
	 * 座机
	 */
	@ApiModelProperty(value = "单位座机")
	@TableField(value = "f_company_landline")
	private String companyLandline;
	/**
	 * 邮箱
	 */
	@ApiModelProperty(value = "单位邮箱")
	@TableField(value = "f_company_mailbox")
	private String companyMailbox;
	/**
	 * 传真
	 */
	@ApiModelProperty(value = "单位传真")
	@TableField(value = "f_company_fax")
	private String companyFax;
	/**
	 * 邮政编码
	 */
	@ApiModelProperty(value = "邮政编码")
	@TableField(value = "f_postal_code")
	private String postalCode;
	/**
	 * 单位性质
	 */
	@ApiModelProperty(value = "单位性质")
	@TableField(value = "f_company_nature")
	private String companyNature;
	/**
	 * 单位所属行业
	 */
	@ApiModelProperty(value = "单位所属行业")
	@TableField(value = "F_COMPANY_INDUSTRY")
	private String companyIndustry;
	/**
	 * 单位经营范围
	 */
	@ApiModelProperty(value = "单位经营范围")
	@TableField(value = "F_COMPANY_BUSINESS")
	private String companyBusiness;
	/**
	 * 上市情况
	 */
	@ApiModelProperty(value = "上市情况")
	@TableField(value = "f_listed")
	private String listed;
	/**
	 * 新三板挂牌情况
	 */
	@TableField(value = "F_NEW_THIRD_BOARD_MEMO")
	@ApiModelProperty(value = "新三板挂牌情况")
	private String newThirdBoardMemo;
	/**
	 * 上市情况描述
	 */
	@ApiModelProperty(value = "上市情况描述")
	@TableField(value = "f_listed_memo")
	private String listedMemo;
	/**
	 * 单位隶属
	 */
	@ApiModelProperty(value = "单位隶属")
	@TableField(value = "F_AFFILIATION")
	private String affiliation;
	/**
	 * 单位注册日期
	 */
	@ApiModelProperty(value = "单位注册日期")
	@TableField(value = "f_company_created_date")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date companyCreatedDate;
	/**
	 * 单位注册地址所在市
	 */
	@ApiModelProperty(value = "单位注册地址所在市")
	@TableField(value = "f_register_address_city")
	private String registerAddressCity;
	/**
	 * 单位注册地址所在区
	 */
	@ApiModelProperty(value = "单位注册地址所在区")
	@TableField(value = "f_register_address_area")
	private String registerAddressArea;
	/**
	 * 单位注册地址详细信息
	 */
	@ApiModelProperty(value = "单位注册地址详细信息")
	@TableField(value = "f_register_address_detail")
	private String registerAddressDetail;
	/**
	 * 公司网站
	 */
	@ApiModelProperty(value = "公司网站")
	@TableField(value = "f_url")
	private String url;
	/**
	 * 单位人数
	 */
	@ApiModelProperty(value = "单位人数")
	@TableField(value = "f_person_num")
	private Integer personNum;
	/**
	 * 单位涉密人员数量
	 */
	@TableField(value = "f_person_sm_num")
	@ApiModelProperty(value = "单位涉密人员数量")
	private Integer personSmNum;
	/**
	 * 单位注册资金
	 */
	@TableField(value = "f_zc_zj")
	@ApiModelProperty(value = "单位注册资金")
	private String zcZj;
	/**
	 * 单位固定资产
	 */
	@TableField(value = "f_gd_zc")
	@ApiModelProperty(value = "单位固定资产")
	private String gdZc;
	/**
	 * 单位申请历史沿革
	 */
	@TableField(value = "F_APPLICATION_HISTORY")
	@ApiModelProperty(value = "单位申请历史沿革")
	private String applicationHistory;

}
