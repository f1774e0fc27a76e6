/*
 * One book inside a reading plan, carrying its cover, difficulty, test score, sign-in and borrow
 * counts, status codes and reading progress. Most fields are boxed and private behind getters and
 * setters. The progress fields and viewType are public and have no accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 计划图书列表
 */
public class PlanBookVo {
    private String coverUrl;
    private Integer difficultyIndex;
    private String name;
    /**
     * id and bookId are separate Long values, and nothing here keeps them in step.
     */
    private Long id;
    private Integer testScores;
    private Integer signInNo;
    private Long bookId;
    /**
     * These Boolean flags may be null; using one directly in an if would unbox it and throw on
     * null.
     */
    private Boolean isSignIn;
    private Boolean isReserve;
    private Integer borrowNo;
    private Integer planStatus;
    private Integer addBookChannel;
    private String content;
    /**
     * Progress values are primitives, so they default to 0 rather than null when never set.
     */
    public int readPagesNo;
    public int totalPageNo;
    public String bookReadingMsg;

    /**
     * Starts at 0 for every new object; no code in this class changes it.
     */
    public int viewType=0;


    public Integer getAddBookChannel() {
        return addBookChannel;
    }

    public Long getBookId() {
        return bookId;
    }

    public Integer getBorrowNo() {
        return borrowNo;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public Integer getDifficultyIndex() {
        return difficultyIndex;
    }

    public Long getId() {
        return id;
    }

    /**
     * The getter keeps the is prefix after get, matching the field name isReserve.
     */
    public Boolean getIsReserve() {
        return isReserve;
    }

    public Boolean getIsSignIn() {
        return isSignIn;
    }

    public String getName() {
        return name;
    }

    public Integer getPlanStatus() {
        return planStatus;
    }

    public Integer getSignInNo() {
        return signInNo;
    }

    public Integer getTestScores() {
        return testScores;
    }

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setBookId(Long bookId) {
        this.bookId = bookId;
    }

    public void setBorrowNo(Integer borrowNo) {
        this.borrowNo = borrowNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDifficultyIndex(Integer difficultyIndex) {
        this.difficultyIndex = difficultyIndex;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsReserve(Boolean isReserve) {
        this.isReserve = isReserve;
    }

    public void setIsSignIn(Boolean isSignIn) {
        this.isSignIn = isSignIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlanStatus(Integer planStatus) {
        this.planStatus = planStatus;
    }

    public void setSignInNo(Integer signInNo) {
        this.signInNo = signInNo;
    }

    public void setTestScores(Integer testScores) {
        this.testScores = testScores;
    }
}
