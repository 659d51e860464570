/*
 * Binds 24 equipment endpoint paths under api/hrm/equipment/ to handler factories in the given
 * registry. All of them use HandlerFactory.of with a constructor reference, except the list route,
 * which passes a ListEquipmentsFactory instance. The routes cover records, lending, retrieval,
 * signing, files, history and syncing.
 */
package unnamed;

/** Equipment: records, lending and retrieval, signing, files, history and the equipment sync. */
public final class EquipmentRoutes {
    public static void registerRoutes(HandlerRegistry registry) {
        registry.addHandler("api/hrm/equipment/create", HandlerFactory.of(EquipmentCreateCommand::new));
        registry.addHandler("api/hrm/equipment/update", HandlerFactory.of(EquipmentUpdateCommand::new));
        registry.addHandler("api/hrm/equipment/set-color", HandlerFactory.of(EquipmentColorCommand::new));
        registry.addHandler("api/hrm/equipment/list", new ListEquipmentsFactory());
        registry.addHandler("api/hrm/equipment/lend", HandlerFactory.of(EquipmentLend::new));
        registry.addHandler("api/hrm/equipment/lend-many", HandlerFactory.of(EquipmentBatchLend::new));
        registry.addHandler("api/hrm/equipment/retrieve", HandlerFactory.of(EquipmentRetrieve::new));
        registry.addHandler("api/hrm/equipment/retrieve-many", HandlerFactory.of(EquipmentBatchRetrieve::new));
        registry.addHandler("api/hrm/equipment/signing-timeout", HandlerFactory.of(EquipmentReserve::new));
        registry.addHandler("api/hrm/equipment/sign", HandlerFactory.of(EquipmentCheckCommand::new));
        registry.addHandler("api/hrm/equipment/sign-with-file", HandlerFactory.of(EquipmentAttachmentCommand::new));
        registry.addHandler("api/hrm/equipment/attachment/set", HandlerFactory.of(EquipmentAttachmentSave::new));
        registry.addHandler("api/hrm/equipment/attachment/get", HandlerFactory.of(EquipmentAttachmentFile::new));
        registry.addHandler("api/hrm/equipment/document/set", HandlerFactory.of(EquipmentDocumentSave::new));
        registry.addHandler("api/hrm/equipment/document/get", HandlerFactory.of(EquipmentDocumentFile::new));
        registry.addHandler("api/hrm/equipment/history/attachment/set", HandlerFactory.of(EquipmentHistoryAttachmentSave::new));
        registry.addHandler("api/hrm/equipment/history/attachment/get", HandlerFactory.of(EquipmentHistoryAttachmentFile::new));
        registry.addHandler("api/hrm/equipment/history/document/set", HandlerFactory.of(EquipmentHistoryDocumentSave::new));
        registry.addHandler("api/hrm/equipment/history/document/get", HandlerFactory.of(EquipmentHistoryDocumentFile::new));
        registry.addHandler("api/hrm/equipment/history/query", HandlerFactory.of(EquipmentHistoryQuery::new));
        registry.addHandler("api/hrm/equipment/history/file", HandlerFactory.of(EquipmentHistoryFile::new));
        // EquipmentHistoryStore opens the history file anew on each call. If a purge removes that
        // file, getHistory afterwards gives null and queryHistory gives a page with countHistory 0
        // and no rows.
        registry.addHandler("api/hrm/equipment/history/purge", HandlerFactory.of(EquipmentHistoryPurge::new));
        registry.addHandler("api/hrm/equipment/sync", HandlerFactory.of(VersionCheckCommand::new));
        registry.addHandler("api/hrm/equipment/first-sync", HandlerFactory.of(VersionSnapshotCommand::new));
    }
}
