package unnamed;

/**
 * The company pages and the contact form: the owner writes the pages, the staff read the contact
 * messages and the data files; guests send messages and get the pages and public files.
 */
public final class PageRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        registry.addHandler("api/admin/page/index", HandlerFactory.of(IndexPageWriter::new));
        registry.addHandler("api/admin/page/about", HandlerFactory.of(AboutPageWriter::new));
        registry.addHandler("api/admin/page/contact", HandlerFactory.of(ContactPageWriter::new));
        registry.addHandler("api/admin/page/investor-relations", HandlerFactory.of(InvestorRelationsPageWriter::new));
        registry.addHandler("api/admin/page/news-press", HandlerFactory.of(NewsPressPageWriter::new));
        registry.addHandler("api/contact/list", HandlerFactory.of(RecentRowsRequest::new));
        registry.addHandler("api/contact/file", HandlerFactory.of(RowFileRequest::new));
        registry.addHandler("api/files/cache", HandlerFactory.of(CacheDirectoryRequest::new));
        registry.addHandler("api/files/data", HandlerFactory.of(DataDirectoryRequest::new));
        registry.addHandler("api/files/image", HandlerFactory.of(ImageDirectoryRequest::new));
        registry.addHandler("api/files/temp", HandlerFactory.of(TempDirectoryRequest::new));
        registry.addHandler("api/files/index", HandlerFactory.of(IndexFileRequest::new));
        registry.addHandler("api/files/page", HandlerFactory.of(PageFileRequest::new));
        registry.addHandler("api/files/page-json", HandlerFactory.of(PageJsonRequest::new));
    }

    /** Also serves the company pages written before the start. */
    public static void registerPublicRoutes(HandlerRegistry registry) {
        registry.addHandler("api/contact/save", new SaveContactFactory());
        registry.addHandler("api/web/attachment", new AttachmentFileFactory());
        registry.addHandler("api/web/page", new PageFileFactory());
        registry.addHandler("api/web/archive-page", new ArchivePageFileFactory());
        PageFiles.serveWritten();
    }
}
