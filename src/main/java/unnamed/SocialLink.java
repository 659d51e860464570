package unnamed;

public class SocialLink {
  public String name;// 名称
  public String urlIcon;// 分享图标地址
  public String urlRedirect;// 跳转地址
  public float width;// 图标宽度
  public float height;// 图标高度
}
