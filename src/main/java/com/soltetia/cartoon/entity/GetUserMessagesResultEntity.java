/*
 * Turns one GetUserMessagesResultBean into a message entity whose nested parts, Subject,
 * RelatedContent and Source, are inner classes, each built from the matching nested bean. Given a
 * non-null bean, the outer constructor creates all three parts, even when a nested bean is null;
 * that part then keeps its default state. String fields at each level pass through
 * StringUtils.toNonNullString, while ints and booleans are copied directly.
 */
package com.soltetia.cartoon.entity;

import com.soltetia.cartoon.bean.GetUserMessagesResultBean;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.io.Serializable;

/**
 * 消息
 */
public class GetUserMessagesResultEntity implements Serializable {

	/**
	 * This is a fixed stream id: changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = 8142306845330289314L;

	/**
	 * 评论或回复者信息
	 */
	private Subject subject;	
	/**
	 * 相关信息，当为评论时，为被评论内容，当为回复时为被回复内容
	 */
	private RelatedContent relatedContent;	
	/**
	 * 消息来源
	 */
	private Source source;	
	private int targetId;
	private String time;	
	private String version;	
	private String id;

	public GetUserMessagesResultEntity() {
	}

	/**
	 * 用于从bean创建entity
	 * @param bean
	 */
	public GetUserMessagesResultEntity(GetUserMessagesResultBean bean) {
		// With a null bean, subject, relatedContent and source stay null, so only entities built
		// from a non-null bean are sure to have all three parts.
		if (bean == null) {
			return;
		}
		
		this.targetId = bean.getTargetId();
		this.time = StringUtils.toNonNullString(bean.getTime() );
		// Each nested part is created even if the bean's part is null; for example, a bean without
		// related content still yields a RelatedContent whose picture and text are null.
		this.subject =new Subject( bean.getSubject());
		this.relatedContent =new RelatedContent( bean.getRelatedContent());
		this.source =new Source( bean.getSource());
		this.version = StringUtils.toNonNullString(bean.getVersion());
		this.id = StringUtils.toNonNullString(bean.getId());
	}
 
	public String getId() {
		return id;
	}

	public RelatedContent getRelatedContent() {
		return relatedContent;
	}

	public Source getSource() {
		return source;
	}

	public Subject getSubject() {
		return subject;
	}

	public int getTargetId() {
		return targetId;
	}

	public String getTime() {
		return time;
	}

	public String getVersion() {
		return version;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setRelatedContent(RelatedContent relatedContent) {
		this.relatedContent = relatedContent;
	}

	public void setSource(Source source) {
		this.source = source;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public void setTargetId(int targetId) {
		this.targetId = targetId;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * 消息来源
	 */
	public class Source implements Serializable {

		/**
		 * Source, Subject and RelatedContent are non-static inner classes, so each instance holds
		 * a reference to its enclosing entity, which is serialized along with it and must exist
		 * before a part can be constructed.
		 */
		private static final long serialVersionUID = -3749710228985671970L;
		private String clubId;
		private String clubName;
		/**
		 * 是否是漫画消息
		 */
		private boolean isManga;
		private int mangaId;
		private String mangaName;
		private String postId;

		public Source() {
		}
		
		public Source(GetUserMessagesResultBean.Source bean) {
			// A null nested bean leaves the club and manga strings and postId null, mangaId 0 and
			// isManga false.
			if (bean == null) {
				return;
			}
			// isManga is copied alongside both the manga fields and the club fields; this
			// constructor does not clear either group based on the flag.
			this.isManga = bean.isManga();
			this.mangaId = bean.getMangaId();
			this.clubId = StringUtils.toNonNullString(bean.getClubId());
			this.postId = StringUtils.toNonNullString(bean.getPostId() );
			this.mangaName = StringUtils.toNonNullString(bean.getMangaName() );
			this.clubName = StringUtils.toNonNullString(bean.getClubName() ); 
		}
 
		public String getClubId() {
			return clubId;
		}

		public String getClubName() {
			return clubName;
		}

		public int getMangaId() {
			return mangaId;
		}

		public String getMangaName() {
			return mangaName;
		}

		public String getPostId() {
			return postId;
		}

		public boolean isManga() {
			return isManga;
		}

		public void setClubId(String clubId) {
			this.clubId = clubId;
		}

		public void setClubName(String clubName) {
			this.clubName = clubName;
		}

		public void setIsManga(boolean isManga) {
			this.isManga = isManga;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public void setPostId(String postId) {
			this.postId = postId;
		}
	}
	
	/**
	 * 评论或回复者信息
	 */
	public class Subject implements Serializable {

		private static final long serialVersionUID = 425344304383801873L;
		private boolean isReply ;
		private String replyId ;
		private String text ;
		/**
		 * Filled by UserInfoEntity's own bean constructor whenever the subject bean is non-null.
		 */
		private UserInfoEntity user;

		public Subject() {
		}
		
		public Subject(GetUserMessagesResultBean.Subject bean) {
			if (bean == null) {
				return;
			}
			
			this.text = StringUtils.toNonNullString(bean.getText() );
			// The user is wrapped even when bean.getUser() is null; how that case is handled is up
			// to UserInfoEntity.
			this.user = new UserInfoEntity(bean.getUser()); 
			this.isReply = bean.isReply();
			this.replyId = StringUtils.toNonNullString(bean.getReplyId()  );
		}
		
		public String getReplyId() {
			return replyId;
		}

		public String getText() {
			return text;
		}

		public UserInfoEntity getUser() {
			return user;
		}

		public boolean isReply() {
			return isReply;
		}

		public void setIsReply(boolean isReply) {
			this.isReply = isReply;
		}

		public void setReplyId(String replyId) {
			this.replyId = replyId;
		}

		public void setText(String text) {
			this.text = text;
		}

		public void setUser(UserInfoEntity user) {
			this.user = user;
		}
	}
	
	/**
	 * 相关信息，当为评论时，为被评论内容，当为回复时为被回复内容
	 */
	public class RelatedContent implements Serializable {

		private static final long serialVersionUID = 6126067915152081528L;
		private String picture ;
		private String text;

		public RelatedContent() {
		}
		
		public RelatedContent(GetUserMessagesResultBean.RelatedContent bean) {
			// A null bean leaves picture and text null rather than passed through StringUtils.
			if (bean == null) {
				return;
			}
			
			this.picture =StringUtils.toNonNullString( bean.getPicture());
			this.text =StringUtils.toNonNullString( bean.getText()    );
		}
		
		public String getPicture() {
			return picture;
		}

		public String getText() {
			return text;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
