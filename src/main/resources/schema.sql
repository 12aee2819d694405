CREATE TABLE IF NOT EXISTS biz_certificate_application_address_relation (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_address_type varchar(255),
    f_address_province varchar(255),
    f_address_city varchar(255),
    f_address_area varchar(255),
    f_address varchar(255),
    f_built_area double,
    f_owner_ship varchar(255),
    f_memo text,
    F_SECRET_TYPE varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_bm_person (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_person_name varchar(255),
    F_SEX varchar(255),
    f_person_dept varchar(255),
    f_person_job varchar(255),
    F_SM_GRADE varchar(255),
    f_job_memo text,
    f_sequence int,
    f_file_name varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_bmzz_person (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_person_name varchar(255),
    f_sex varchar(255),
    f_age int,
    f_person_job varchar(255),
    f_high_education varchar(255),
    f_cultivate varchar(255),
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_confidentiality (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_legal_memo text,
    f_fg_leader_memo text,
    f_other_leader_memo text,
    f_dept_leader_memo text,
    f_sm_memo text,
    f_bm_check_memo text,
    f_bm_reward_memo text,
    f_archive_memo text,
    f_bm_manage_money varchar(255),
    f_bm_special_money varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_cultivate (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_year int,
    f_month int,
    f_organize_unit varchar(255),
    f_content text,
    f_person_job varchar(255),
    f_sequence int,
    f_person varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_type int,
    f_certificate_type varchar(255),
    f_certificate_grade varchar(255),
    f_certificate_business_type varchar(255),
    f_application_suggest_company text,
    f_application_person varchar(255),
    f_application_person_tel varchar(255),
    f_application_person_job varchar(255),
    f_application_person_mailbox varchar(255),
    f_bm_zj_name varchar(255),
    f_bm_zj_tel varchar(255),
    f_bm_zr_name varchar(255),
    f_bm_zr_tel varchar(255),
    f_status int,
    f_Application_Date datetime
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_manage_person (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_person_name varchar(255),
    f_person_job varchar(255),
    f_sex varchar(255),
    f_nation varchar(255),
    f_id_card varchar(255),
    f_sm_grade varchar(255),
    f_high_education varchar(255),
    f_person_tel varchar(255),
    f_person_mailbox varchar(255),
    f_living_abroad varchar(255),
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_organizational (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_myself_memo text,
    f_leader_memo text,
    f_yz_one_memo text,
    f_yz_two_memo text
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_other_basic_jc_yz (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_company_org varchar(255),
    f_application_history text,
    f_company_business text,
    f_administrative_penalties text,
    f_pro_and_work_address varchar(255),
    f_system text,
    f_bm_equipment text,
    f_pbs_memo text,
    f_sjhf_memo text,
    f_smgdcjz_memo text,
    f_smdaszhjg_memo text,
    f_other text
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_other_basic_jg (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_stock_right text,
    f_foreign_memo text,
    f_administrative_penalties text,
    F_JW_TZ_MEMO text,
    F_JGJG_XZCF_MEMO text,
    f_general_situation text,
    f_application_cause text,
    f_system text,
    f_system_special text,
    f_gk_memo text
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_project (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_type varchar(255),
    f_year int,
    f_month int,
    f_name varchar(255),
    f_business_type varchar(255),
    f_secret_level varchar(255),
    f_money double,
    F_CONTRACT_CODE varchar(255),
    F_CONTRACT_NAME varchar(255),
    F_CLIENT_NAME varchar(255),
    F_SIGN_DATE datetime,
    F_SERVER_YEAR int,
    F_SERVER_MONTH int,
    F_CONTENT text,
    F_COMPLETE_DATE datetime,
    f_memo text,
    f_income_total varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_project_income (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    f_application_id varchar(255),
    f_project_id varchar(255),
    f_income_money double,
    f_income_date varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_secrecy_memo (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_bm_org varchar(255),
    f_bm_person varchar(255),
    f_bm_leader_job varchar(255),
    f_bm_org_job varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_self_check_value (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_config_memo text,
    f_sequence int,
    f_is_value text,
    f_memo text
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_supervise (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_job_memo text,
    f_person_memo text,
    f_bm_scope_memo text,
    f_confirm_level_memo text,
    f_hx_person_num int,
    f_zy_person_num int,
    f_yb_person_num int,
    f_person_num int,
    f_sm_person_mange_memo text,
    f_sm_zt_memo text,
    f_mp_memo text,
    f_bm_dept_manage_memo text,
    f_bm_dept_memo text,
    f_xx_system_memo text,
    f_xx_equipment_memo text,
    f_cz_equipment_memo text,
    f_sm_system_memo text,
    f_fsm_system_memo text,
    f_zx_system_memo text,
    f_xw_xc_memo text,
    f_sm_hy_memo text,
    f_wz_sy_memo text,
    f_xz_pt_memo text,
    f_sw_memo text
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_type_basic (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_business_type varchar(255),
    f_person_num int,
    f_sm_person_num int,
    f_person_sb_num int,
    f_person_gj_num int,
    f_person_gj_sb_num int,
    f_income_sum double,
    f_signal_project_num int,
    f_signal_project_money double,
    f_sm_production_property varchar(255),
    f_sm_year int,
    f_sm_area double,
    f_business_year int,
    f_last_year_sum_money double,
    F_SEQUENCE int
);

CREATE TABLE IF NOT EXISTS biz_certificate_of_application (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_certificate_code varchar(255),
    f_certificate_type varchar(255),
    f_certificate_grade varchar(255),
    f_certificate_business_type varchar(255),
    f_issue_date datetime,
    f_certificate_validity datetime,
    f_memo text,
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_basic_file_type (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    F_TEMPLATE_ID varchar(255),
    F_TEMPLATE_FLAG varchar(255),
    F_BIZ_TYPE varchar(255),
    F_CERTIFICATE_TYPE varchar(255),
    f_Certificate_Grade varchar(255),
    f_Certificate_Business_Type varchar(255),
    F_BIZ_SECOND_FULL_TYPE varchar(255),
    F_FILE_CODE varchar(255),
    F_FILE_TYPE varchar(255),
    F_SUPPORT_FILE_TYPE varchar(255),
    F_MEMO text,
    F_SEQUENCE int,
    F_MUST_REQUEST int,
    F_ML_CODE varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_self_check_config (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    f_certificate_type varchar(255),
    f_certificate_grade varchar(255),
    f_certificate_business_type varchar(255),
    f_config_memo text,
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_company_address (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_address_type varchar(255),
    f_address_province varchar(255),
    f_address_city varchar(255),
    f_address_area varchar(255),
    f_address varchar(255),
    f_built_area double,
    f_owner_ship varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_company (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_name varchar(255),
    f_jc varchar(255),
    f_name_used_before varchar(255),
    f_legal_person varchar(255),
    f_legal_person_tel varchar(255),
    f_social_credit_code varchar(255),
    f_company_tel_person varchar(255),
    f_company_tel varchar(255),
    f_company_landline varchar(255),
    f_company_mailbox varchar(255),
    f_company_fax varchar(255),
    f_postal_code varchar(255),
    f_company_nature varchar(255),
    F_COMPANY_INDUSTRY varchar(255),
    F_COMPANY_BUSINESS text,
    f_listed varchar(255),
    F_NEW_THIRD_BOARD_MEMO text,
    f_listed_memo text,
    F_AFFILIATION varchar(255),
    f_company_created_date datetime,
    f_register_address_city varchar(255),
    f_register_address_area varchar(255),
    f_register_address_detail text,
    f_url varchar(255),
    f_person_num int,
    f_person_sm_num int,
    f_zc_zj varchar(255),
    f_gd_zc varchar(255),
    F_APPLICATION_HISTORY text
);

CREATE TABLE IF NOT EXISTS biz_language_info_relation (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    f_language_info_id varchar(255),
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_remind_config (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_biz_type varchar(255),
    f_biz_data_type varchar(255),
    f_field_name varchar(255),
    f_certificate_type varchar(255),
    f_certificate_business_type varchar(255),
    f_certificate_grade varchar(255),
    f_remind_type varchar(255),
    f_remind_content text,
    f_value text,
    f_value_check_type text
);

CREATE TABLE IF NOT EXISTS biz_annual_report (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_Certificate_Type varchar(255),
    F_CONTENT text,
    F_PERSON varchar(255),
    F_MAIN_MANAGER varchar(255),
    F_PERSON_TEL varchar(255),
    f_Certificate_Grade varchar(255),
    f_Certificate_Business_Type varchar(255),
    f_Year int,
    f_Submit_Date datetime
);

CREATE TABLE IF NOT EXISTS biz_annual_report_certificate_relation (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    F_CERTIFICATE_ID varchar(255),
    f_Annual_Report_Id varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_Certificate_Code varchar(255),
    f_Certificate_Type varchar(255),
    f_Certificate_Grade varchar(255),
    f_Certificate_Business_Type varchar(255),
    f_Certificate_Validity datetime,
    f_Issue_Date datetime,
    f_Certificate_Region varchar(255),
    f_Issued_By varchar(255),
    f_Status int,
    f_Failure_Reason text,
    f_Cancellation_Date datetime,
    F_DELETE_FLAG int
);

CREATE TABLE IF NOT EXISTS biz_certificate_cancellation (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    F_CERTIFICATE_ID varchar(255),
    f_Person varchar(255),
    f_Person_Tel varchar(255),
    f_Reason text,
    f_Application_Date datetime,
    F_BM_ZJ_NAME varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_change (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_Person varchar(255),
    f_Person_tel varchar(255),
    f_Person_job varchar(255),
    F_FAX varchar(255),
    f_Change_Project varchar(255),
    f_Application_Date datetime,
    f_Certificate_Code varchar(255),
    f_Certificate_Type varchar(255),
    f_Certificate_Grade varchar(255),
    f_Certificate_Business_Type varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_certificate_change_detail (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    f_Change_Id varchar(255),
    f_Change_Group varchar(255),
    f_Change_Project varchar(255),
    f_Change_Ago_Info text,
    f_Change_Info text,
    f_Change_Memo text,
    F_GS_CHANGE_DATE datetime
);

CREATE TABLE IF NOT EXISTS biz_certificate_change_relation (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    f_Change_Id varchar(255),
    f_Certificate_Id varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_project_record (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_Certificate_Id varchar(255),
    f_Certificate_Business_Type varchar(255),
    f_Project_Name varchar(255),
    f_Project_Construction_Unit varchar(255),
    f_Secret_Level varchar(255),
    f_Project_Type varchar(255),
    f_Project_Money varchar(255),
    f_Project_Address varchar(255),
    f_Project_Head_Person varchar(255),
    f_Project_Hand_Person_Tel varchar(255),
    f_Person varchar(255),
    f_Person_Tel varchar(255),
    F_CONTRACT_NO varchar(255),
    F_APPLICATION_DATE datetime,
    F_construction_Unit varchar(255),
    F_SUPERVISING_UNIT varchar(255),
    F_design_Organization varchar(255),
    F_contract_Money varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_secret_person_record (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_Record_Num int,
    f_Record_Person varchar(255),
    f_Record_Person_Tel varchar(255),
    F_APPLICATION_DATE datetime
);

CREATE TABLE IF NOT EXISTS biz_secret_person_record_detail (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_RECORD_ID varchar(255),
    F_BIZ_TYPE varchar(255),
    F_RECORD_REASON_TYPE text,
    F_NAME varchar(255),
    F_SEX varchar(255),
    F_ID_CARD varchar(255),
    F_POLITICAL_OUTLOOK varchar(255),
    F_DEPT varchar(255),
    F_SM_POST varchar(255),
    F_SM_GRADE varchar(255),
    F_HIGH_EDUCATION varchar(255),
    F_POST varchar(255),
    F_RANK varchar(255),
    F_LEVEL_TITLE varchar(255),
    F_PERSON_TYPE varchar(255),
    F_USE_TYPE varchar(255),
    F_WORK_DATE varchar(255),
    F_ADDRESS varchar(255),
    F_ENTRY_LEAVE varchar(255),
    F_PAPER_FLAG varchar(255),
    F_CHECK_FLAG varchar(255),
    F_TM_START_DATE datetime,
    F_TM_END_DATE datetime,
    F_WT_GL varchar(255),
    F_LEAVE_TYPE varchar(255),
    F_LEAVE_WHERE varchar(255),
    F_PERSON_TEL varchar(255),
    F_MEMO text
);

CREATE TABLE IF NOT EXISTS base_user (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    F_ACCOUNT varchar(255),
    F_REALNAME varchar(255),
    F_PASSWORD varchar(255),
    F_GENDER int,
    F_ENABLEDMARK int,
    F_UNLOCKTIME datetime,
    F_LOGERRORCOUNT int,
    F_ROLEID varchar(255),
    F_ORGANIZEID varchar(255)
);


CREATE TABLE IF NOT EXISTS biz_certificate_manage_attachment (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_biz_id varchar(255),
    f_biz_type varchar(255),
    f_file_type varchar(255),
    f_file_name varchar(255),
    f_file_url varchar(255),
    f_file_size bigint,
    f_file_extension varchar(255),
    f_file_sequence int
);

CREATE TABLE IF NOT EXISTS biz_certificate_template_company (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_biz_type varchar(255),
    f_type_code varchar(255),
    f_flag int,
    f_file_url varchar(255),
    f_file_type varchar(255),
    f_file_extension varchar(255),
    f_certificate_type varchar(255),
    f_file_name varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_system_info (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_system_name varchar(255),
    f_system_version varchar(255),
    f_copyright varchar(255),
    f_contact varchar(255)
);

CREATE TABLE IF NOT EXISTS biz_auto_param (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_operating_system varchar(255),
    f_computer_info text,
    f_account varchar(255),
    f_password varchar(255),
    f_status varchar(255),
    f_private_key longtext
);

CREATE TABLE IF NOT EXISTS biz_language_info (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_content text,
    f_type varchar(255),
    f_system_flag int
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_attachment (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_biz_id varchar(255),
    f_biz_type varchar(255),
    f_biz_second_full_type varchar(255),
    f_file_type varchar(255),
    f_file_name varchar(255),
    f_file_url varchar(255),
    f_file_size bigint,
    f_file_extension varchar(255),
    f_file_sequence int
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_project_attachment (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_biz_id varchar(255),
    f_file_type varchar(255),
    f_file_name varchar(255),
    f_file_url varchar(255),
    f_file_size bigint,
    f_file_extension varchar(255),
    f_file_sequence int
);

CREATE TABLE IF NOT EXISTS biz_certificate_application_bm_system (
    F_ID varchar(50) NOT NULL PRIMARY KEY,
    F_CREATORTIME datetime,
    F_CREATORUSERID varchar(255),
    F_CREATORUSERREALNAME varchar(255),
    F_LASTMODIFYTIME datetime,
    F_LASTMODIFYUSERID varchar(255),
    F_LASTMODIFYUSERREALNAME varchar(255),
    f_application_id varchar(255),
    f_name varchar(255),
    f_memo text,
    f_sequence int
);

CREATE TABLE IF NOT EXISTS biz_basic_file_ml (
    f_id varchar(50) NOT NULL PRIMARY KEY,
    f_code varchar(255),
    f_parent_code varchar(255),
    f_name varchar(255),
    f_certificate_type varchar(255),
    f_sequence int,
    f_garde int
);
