package krt.com.zhyc.bean;

/**
 * 旅游条目（首页未使用）
 */
public class TravelEntiy {
}
