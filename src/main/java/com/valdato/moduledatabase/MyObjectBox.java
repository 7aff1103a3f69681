/*
 * Produces the store configuration for eleven entities. getModel serialises a schema of entity and
 * property IDs with their UIDs into bytes. builder wraps that schema in a BoxStoreBuilder and
 * registers each entity's info instance, so classes can be tied to the schema entries. Each
 * buildEntity method opens one entity on the shared ModelBuilder, declares its properties and
 * closes it with entityDone. The IDs written here must agree with the generated info classes: for
 * example, Module_ uses entity ID 2 and property IDs 1 to 13, and the same values reappear in
 * buildEntityModule.
 */
package com.valdato.moduledatabase;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the database model and the store builder for this module's entities.
 */
public class MyObjectBox {

    /**
     * Every call creates a new builder seeded with a freshly built model. The eleven registrations
     * below mirror the eleven buildEntity calls in getModel, so adding or removing an entity means
     * changing both lists.
     */
    public static BoxStoreBuilder builder() {
        final BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        builder.entity(IndexBean_.__INSTANCE);
        builder.entity(Module_.__INSTANCE);
        builder.entity(DbTier_.__INSTANCE);
        builder.entity(DbHomeRole_.__INSTANCE);
        builder.entity(ScheNotice_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(DbPoup_.__INSTANCE);
        builder.entity(DbMsyType_.__INSTANCE);
        builder.entity(DbToken_.__INSTANCE);
        builder.entity(DbDriver_.__INSTANCE);
        builder.entity(DbVehicle_.__INSTANCE);
        return builder;
    }

    /**
     * Nothing is cached, so each call builds a new ModelBuilder and serialises it again.
     */
    public static byte[] getModel() {
        final ModelBuilder modelBuilder = new ModelBuilder();

        // This pair equals the ID and UID that buildEntityDbPoup gives DbPoup, which has the
        // highest entity ID here. No entity uses ID 11, so 12 is the highest ID, not the number of
        // entities, which is eleven.
        modelBuilder.lastEntityId(12, 2317081459685335886L);
        // None of the entity builders below declares an index or a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // These calls run in the same order as the registrations in builder(), while the methods
        // below are defined alphabetically. Each method ends with entityDone before the next one
        // opens an entity.
        buildEntityIndexBean(modelBuilder);
        buildEntityModule(modelBuilder);
        buildEntityDbTier(modelBuilder);
        buildEntityDbHomeRole(modelBuilder);
        buildEntityScheNotice(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityDbPoup(modelBuilder);
        buildEntityDbMsyType(modelBuilder);
        buildEntityDbToken(modelBuilder);
        buildEntityDbDriver(modelBuilder);
        buildEntityDbVehicle(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * Every entity method follows one pattern. entity(name) opens the entity and id sets its
     * entity ID and UID. lastPropertyId names the highest property ID with its UID. Each
     * property(name, code) then gets its own ID, UID and optional flags, and entityDone closes the
     * entity.
     */
    public static void buildEntityDbDriver(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbDriver");
        // This pair must match the property with the highest ID below, which is workNo at ID 7,
        // and carry that property's UID.
        entityBuilder.id(9, 2192623165851773783L).lastPropertyId(7, 8089550035169701651L);
        entityBuilder.property("tableID", 6)
                .id(1, 7595563729780617603L).flags(1);
        entityBuilder.property("uuId", 9)
                .id(2, 3765046377502885731L);
        entityBuilder.property("driverId", 9)
                .id(3, 6756488385886603419L);
        entityBuilder.property("driverName", 9)
                .id(4, 1930163312590025817L);
        entityBuilder.property("lineId", 9)
                .id(5, 3615495650345525097L);
        entityBuilder.property("mobile", 9)
                .id(6, 1305968633536282424L);
        entityBuilder.property("workNo", 9)
                .id(7, 8089550035169701651L);
        entityBuilder.entityDone();
    }

    /**
     * Of the ten properties, those at IDs 9 and 10 use code 5 with flags 4. Module uses the same
     * code and flags for its int icon field.
     */
    public static void buildEntityDbHomeRole(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbHomeRole");
        entityBuilder.id(4, 1650939259345441992L).lastPropertyId(10, 3823161748011692028L);
        entityBuilder.property("tableID", 6)
                .id(1, 1538411912036600273L).flags(1);
        entityBuilder.property("userId", 9)
                .id(2, 7968651634803690149L);
        entityBuilder.property("userCorpId", 9)
                .id(3, 1490744348799222612L);
        entityBuilder.property("postName", 9)
                .id(4, 4235240781239043315L);
        entityBuilder.property("typeId", 9)
                .id(5, 3409812850226770274L);
        entityBuilder.property("title", 9)
                .id(6, 3705650109529636724L);
        entityBuilder.property("marker", 9)
                .id(7, 6014499451262868877L);
        entityBuilder.property("status", 9)
                .id(8, 7270372993698313346L);
        entityBuilder.property("itemType", 5)
                .id(9, 486427276563924800L).flags(4);
        entityBuilder.property("driverFlag", 5)
                .id(10, 3823161748011692028L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * This is the smallest schema here: the tableID key plus three properties with code 9 at IDs 2
     * to 4. lastPropertyId names type, which holds ID 4.
     */
    public static void buildEntityDbMsyType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbMsyType");
        entityBuilder.id(7, 2477517785780190622L).lastPropertyId(4, 7754239705265961126L);
        entityBuilder.property("tableID", 6)
                .id(1, 4073522773283258002L).flags(1);
        entityBuilder.property("code", 9)
                .id(2, 4412536788889358807L);
        entityBuilder.property("name", 9)
                .id(3, 835087794879112341L);
        entityBuilder.property("type", 9)
                .id(4, 7754239705265961126L);
        entityBuilder.entityDone();
    }

    /**
     * This entity holds ID 12, the value getModel passes to lastEntityId.
     */
    public static void buildEntityDbPoup(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbPoup");
        entityBuilder.id(12, 2317081459685335886L).lastPropertyId(4, 1312083007173654586L);
        entityBuilder.property("tableID", 6)
                .id(1, 9201484202066399827L).flags(1);
        entityBuilder.property("date", 9)
                .id(2, 4706012387838871840L);
        // userid is declared before tag yet holds ID 4, while tag holds 3. That is why
        // lastPropertyId names userid, the highest ID, even though it is not the last call.
        entityBuilder.property("userid", 9)
                .id(4, 1312083007173654586L);
        // Code 1 with flags 4 is the same combination Module uses for its three boolean fields.
        entityBuilder.property("tag", 1)
                .id(3, 7877782565260310484L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * There are six properties with IDs 1 to 6 in call order, and lastPropertyId names the last
     * one, groupId.
     */
    public static void buildEntityDbTier(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbTier");
        entityBuilder.id(3, 2101473101294892811L).lastPropertyId(6, 1027135108893340357L);
        entityBuilder.property("tableID", 6)
                .id(1, 7924987234927600976L).flags(1);
        entityBuilder.property("uuId", 9)
                .id(2, 2633165558022212571L);
        entityBuilder.property("lineName", 9)
                .id(3, 1831105417917269820L);
        entityBuilder.property("lineId", 9)
                .id(4, 1535198495772549757L);
        entityBuilder.property("label", 9)
                .id(5, 7285081428425399799L);
        entityBuilder.property("groupId", 9)
                .id(6, 1027135108893340357L);
        entityBuilder.entityDone();
    }

    /**
     * Five properties with IDs 1 to 5 in call order. The names keep their underscores exactly as
     * written, such as access_token.
     */
    public static void buildEntityDbToken(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbToken");
        entityBuilder.id(8, 1450395618256644845L).lastPropertyId(5, 5846035545389329033L);
        entityBuilder.property("tableID", 6)
                .id(1, 7994837925447808380L).flags(1);
        entityBuilder.property("access_token", 9)
                .id(2, 7759817588801779083L);
        entityBuilder.property("token_type", 9)
                .id(3, 6606681815334370141L);
        entityBuilder.property("refresh_token", 9)
                .id(4, 5416825860462819765L);
        entityBuilder.property("scope", 9)
                .id(5, 5846035545389329033L);
        entityBuilder.entityDone();
    }

    /**
     * There are eight properties with IDs 1 to 8 in call order. Every one after tableID uses code
     * 9, the code Module uses for its String fields.
     */
    public static void buildEntityDbVehicle(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DbVehicle");
        entityBuilder.id(10, 8545797015568835905L).lastPropertyId(8, 8033019916324401987L);
        entityBuilder.property("tableID", 6)
                .id(1, 8290108762551015540L).flags(1);
        entityBuilder.property("uuId", 9)
                .id(2, 5984436312259109838L);
        entityBuilder.property("fuelType", 9)
                .id(3, 8847601706946646002L);
        entityBuilder.property("iotDeviceId", 9)
                .id(4, 2226963335777739226L);
        entityBuilder.property("lineId", 9)
                .id(5, 5253076741522076810L);
        entityBuilder.property("plateNumber", 9)
                .id(6, 747137224924524085L);
        entityBuilder.property("vehicleCode", 9)
                .id(7, 6169156989383315689L);
        entityBuilder.property("vehicleId", 9)
                .id(8, 8033019916324401987L);
        entityBuilder.entityDone();
    }

    public static void buildEntityIndexBean(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IndexBean");
        entityBuilder.id(1, 6175361659963488939L).lastPropertyId(10, 1143156547975064887L);
        // Only IndexBean and Module call flags(1) on the entity itself; the other nine entities
        // set no entity flags.
        entityBuilder.flags(1);
        entityBuilder.property("tableID", 6)
                .id(1, 1841686437328098944L).flags(1);
        // uuid here uses code 5 with flags 4, the combination Module uses for its int field.
        // Module and ScheNotice declare their uuid with code 9 instead.
        entityBuilder.property("uuid", 5)
                .id(2, 3234125645377161254L).flags(4);
        entityBuilder.property("metricsType", 5)
                .id(3, 2886537941716504060L).flags(4);
        entityBuilder.property("metricsName", 9)
                .id(4, 4540966113436382989L);
        entityBuilder.property("attributeName", 9)
                .id(5, 695359376665869406L);
        entityBuilder.property("tag", 9)
                .id(6, 3255610724540455263L);
        entityBuilder.property("from", 9)
                .id(7, 624332140643729569L);
        entityBuilder.property("userId", 9)
                .id(8, 7938722301880860903L);
        entityBuilder.property("isCheck", 1)
                .id(9, 1780494209766685740L).flags(4);
        entityBuilder.property("type", 5)
                .id(10, 1143156547975064887L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * This must agree with Module_: entity ID 2, property IDs 1 to 13 in the same order as
     * Module_.__ALL_PROPERTIES, and the same property names. Changing only one side leaves the
     * model and the info class out of step.
     */
    public static void buildEntityModule(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Module");
        // Property 13 is isFrequentUsed, and its UID here is the one lastPropertyId repeats.
        entityBuilder.id(2, 6486601305091193220L).lastPropertyId(13, 3887340045466789988L);
        entityBuilder.flags(1);
        // The key is named id here rather than tableID, and it is the only key with flags 129
        // instead of 1. Matched against Module_, code 6 goes with the long id, 9 with the String
        // fields, 5 with the int icon and 1 with the three booleans.
        entityBuilder.property("id", 6)
                .id(1, 5139061192569858598L).flags(129);
        entityBuilder.property("uuid", 9)
                .id(2, 1191915512059955970L);
        entityBuilder.property("appId", 9)
                .id(3, 7756827274224416268L);
        entityBuilder.property("menuCode", 9)
                .id(4, 840119843351355572L);
        entityBuilder.property("menuName", 9)
                .id(5, 7562250565156690464L);
        entityBuilder.property("displayOrder", 9)
                .id(6, 9211624796961985744L);
        entityBuilder.property("type", 9)
                .id(7, 4681886550603844293L);
        entityBuilder.property("text", 9)
                .id(8, 5870601868543395971L);
        entityBuilder.property("icon", 5)
                .id(9, 63347419465267655L).flags(4);
        entityBuilder.property("userId", 9)
                .id(10, 5330307415616046305L);
        entityBuilder.property("drage", 1)
                .id(11, 6017833573123851308L).flags(4);
        entityBuilder.property("isSelected", 1)
                .id(12, 217789753751473020L).flags(4);
        entityBuilder.property("isFrequentUsed", 1)
                .id(13, 3887340045466789988L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * With 22 properties in ID order, this entity has the most properties of any here. Its key is
     * spelled tableId. ScheNoticeCursor.put writes the key separately and the other 21 properties
     * through the IDs it reads from ScheNotice_.
     */
    public static void buildEntityScheNotice(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ScheNotice");
        entityBuilder.id(5, 3693389910655559569L).lastPropertyId(22, 7168293149882098369L);
        entityBuilder.property("tableId", 6)
                .id(1, 5227883581618138665L).flags(1);
        entityBuilder.property("bigType", 5)
                .id(2, 7254557234407119620L).flags(4);
        entityBuilder.property("bigTypeName", 9)
                .id(3, 2901350230647060900L);
        entityBuilder.property("corpId", 9)
                .id(4, 6886241954903182224L);
        // creatTime uses code 6, the code of the long keys, plus flags 4; the cursor passes it
        // from getCreatTime in a numeric slot.
        entityBuilder.property("creatTime", 6)
                .id(5, 6240606626621548038L).flags(4);
        entityBuilder.property("creator", 9)
                .id(6, 8888463421169374134L);
        entityBuilder.property("effEndTime", 9)
                .id(7, 2336221276857745397L);
        entityBuilder.property("effStartTime", 9)
                .id(8, 7495170360140165289L);
        // isOpen uses code 9 while isTop uses code 5. The cursor likewise sends isOpen among the
        // strings and isTop among the numbers.
        entityBuilder.property("isOpen", 9)
                .id(9, 7451575323420192043L);
        entityBuilder.property("isTop", 5)
                .id(10, 507101800975208106L).flags(4);
        entityBuilder.property("modifier", 9)
                .id(11, 6116412198691113576L);
        entityBuilder.property("modifyTime", 9)
                .id(12, 1889195057213670593L);
        entityBuilder.property("smallType", 5)
                .id(13, 7639118279781623223L).flags(4);
        entityBuilder.property("smallTypeName", 9)
                .id(14, 2610116107475637132L);
        entityBuilder.property("sort", 5)
                .id(15, 4550185250842861642L).flags(4);
        entityBuilder.property("userId", 9)
                .id(16, 5559302420592972826L);
        entityBuilder.property("uuid", 9)
                .id(17, 3205785048275966248L);
        entityBuilder.property("isNew", 1)
                .id(18, 8729327705383945578L).flags(4);
        entityBuilder.property("messageTime", 9)
                .id(19, 7749181204592065074L);
        entityBuilder.property("dateTime", 9)
                .id(20, 3345353857966409036L);
        entityBuilder.property("messageContent", 9)
                .id(21, 2618744017903541074L);
        entityBuilder.property("markerId", 9)
                .id(22, 7168293149882098369L);
        entityBuilder.entityDone();
    }

    /**
     * The entity declares 17 properties, yet lastPropertyId is 32. IDs 5 to 17, 20 and 23 belong
     * to no property, and the highest ID, credit_time at 32, is the one lastPropertyId names.
     */
    public static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        entityBuilder.id(6, 2669533849156549607L).lastPropertyId(32, 3177217261591873800L);
        entityBuilder.property("tableID", 6)
                .id(1, 6094103755169603390L).flags(1);
        entityBuilder.property("loginName", 9)
                .id(2, 6231364995290927077L);
        entityBuilder.property("loginPwd", 9)
                .id(3, 8805470340027577529L);
        // Calls are not in ID order: user_id is the fourth call but takes ID 18, while username is
        // declared near the end and holds ID 4.
        entityBuilder.property("user_id", 9)
                .id(18, 5431112873049280214L);
        entityBuilder.property("image", 9)
                .id(19, 7915320943742860021L);
        entityBuilder.property("mobile", 9)
                .id(21, 3661574894733660789L);
        entityBuilder.property("nick_name", 9)
                .id(22, 5963225682706844091L);
        entityBuilder.property("company", 9)
                .id(28, 928917463328969083L);
        entityBuilder.property("real_name", 9)
                .id(29, 1690749930476232369L);
        entityBuilder.property("vip_level", 9)
                .id(24, 5371268795119376374L);
        entityBuilder.property("credit_score", 9)
                .id(25, 1298107008396946021L);
        entityBuilder.property("nickname", 9)
                .id(26, 1664415617642126281L);
        entityBuilder.property("referee_num", 9)
                .id(27, 7571430247323641264L);
        entityBuilder.property("date_joined", 9)
                .id(30, 7506515510094945737L);
        entityBuilder.property("username", 9)
                .id(4, 5933057757228134452L);
        entityBuilder.property("money_balance", 9)
                .id(31, 3420756755815754855L);
        entityBuilder.property("credit_time", 9)
                .id(32, 3177217261591873800L);
        entityBuilder.entityDone();
    }
}
