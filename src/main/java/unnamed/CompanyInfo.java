package unnamed;

public class CompanyInfo {
  public String name;// 公司名
  public String address;// 公司地址
  public String phone;// 公司电话
  public String email;// 邮箱地址
  public String personInCharge;// 负责人
  public String titleOfPerson;// 负责人职位
  public String businessHours;// 营业时间
  public SocialLink[] listSocial;// 社交网络集合
}
